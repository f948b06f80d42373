package feedback2

import app.player.PlayerSessionState
import friends.ShowFriendCardsEvent
import nl.syrirel.domain.training.model.Workout
import playback.ClosePlayerEvent
import workout.WorkoutFeedback

internal suspend fun submitWorkoutFeedbackCoroutine(
    feedbackViewModel: FeedbackViewModel,
    workout: Workout,
    workoutFeedback: WorkoutFeedback
) {
    val playerRepository: PlayerSessionState = feedbackViewModel.feedbackRepository
    // Feedback is saved under the workout id before the timeline and clock are reset.
    playerRepository.state.saveFeedback(
        workout.id,
        workoutFeedback
    )

    playerRepository.timeline.reset()
    playerRepository.clock.reset()

    // The player closes before friend cards are shown; both events are sent in this order.
    feedbackViewModel.viewEvents.send(ClosePlayerEvent(1))
    feedbackViewModel.viewEvents.send(ShowFriendCardsEvent(1))
}
