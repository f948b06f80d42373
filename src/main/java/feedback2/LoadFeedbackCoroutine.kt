package feedback2

import feedback3.FeedbackArgs
import app.logging.Logger as Logger2

internal suspend fun loadFeedbackCoroutine(feedbackViewModel: FeedbackViewModel) {
    val workoutState: FeedbackArgs = feedbackViewModel.workoutState
    // A workout yields the model; without one, a present feedbackClass yields it from its activity details.
    val uiModel = workoutState.workout?.let {
        FeedbackUIModel(activityDetails = it.activityDetails)
    } ?: workoutState.feedbackClass?.let { FeedbackUIModel(activityDetails = it.activityDetails ?: throw NullPointerException("activityDetails")) }

    // Reached as null only when both workout and feedbackClass are absent.
    if (uiModel != null) {
        feedbackViewModel.state.value = uiModel
    } else {
        Logger2.warn("Cannot provide feedback due to missing data")
        feedbackViewModel.viewEvents.send { it.close() }
    }
}
