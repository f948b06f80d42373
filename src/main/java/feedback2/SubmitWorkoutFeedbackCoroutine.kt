package feedback2

import app.player.PlayerSessionState
import kotlinx.coroutines.rx2.await
import nl.syrirel.domain.training.model.Workout
import workout.WorkoutFeedback

internal suspend fun submitWorkoutFeedbackCoroutine(
    feedbackViewModel: FeedbackViewModel,
    workout: Workout,
    workoutFeedback: WorkoutFeedback
) {
    val playerRepository: PlayerSessionState = feedbackViewModel.feedbackRepository
    // Feedback is saved under the workout id before the timeline and clock are reset.
    playerRepository.state.getWorkoutById(
        workout.id,
        workoutFeedback
    ).await()

    playerRepository.timeline.execute()
    playerRepository.clock.reset()

    // The screen confirms the feedback before it is dismissed; both events are sent in this order.
    feedbackViewModel.viewEvents.send { it.close() }
    feedbackViewModel.viewEvents.send { it.onDismiss() }
}
