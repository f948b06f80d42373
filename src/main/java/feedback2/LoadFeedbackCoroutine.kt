package feedback2

import feedback3.FeedbackArgs
import logging.Logger2
import messages.ErrorMessageEvent

internal suspend fun loadFeedbackCoroutine(feedbackViewModel: FeedbackViewModel) {
    val workoutState: FeedbackArgs = feedbackViewModel.workoutState
    // A workout yields the model; without one, a present feedbackClass throws rather than falling
    // through.
    val uiModel = workoutState.workout?.let {
        FeedbackUIModel(activityDetails = it.activityDetails)
    } ?: workoutState.feedbackClass?.let { throw NullPointerException("activityDetails") }

    // Reached as null only when both workout and feedbackClass are absent.
    if (uiModel != null) {
        feedbackViewModel.state.value = uiModel
    } else {
        Logger2.logWarning("Cannot provide feedback due to missing data")
        feedbackViewModel.viewEvents.send(ErrorMessageEvent(1))
    }
}
