/*
 * Turns a click on submit into a workout or class feedback submission. The submission is built
 * from the view model's feedback state and launched in the view model's scope, with its error
 * handler receiving failures. When both kinds are enabled, workout feedback wins, and incomplete
 * data is logged instead of sent.
 */
package app.feedback.ui2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.feedback2.ClassFeedback
import app.feedback2.FeedbackRating
import app.logging.Logger as Logger2
import app.ui.util.asyncOn
import feedback2.FeedbackViewModel
import workout.WorkoutFeedback
import nl.syrirel.app.feedback.FeedbackActivity

class FeedbackSubmitListener(
    val activity: FeedbackActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = activity.viewModel
        val workoutState = viewModel.workoutState
        // Checked first, so class feedback is only considered when workout feedback is disabled.
        if (viewModel.isWorkoutFeedbackEnabled()) {
            val workout = workoutState.workout
            val feedback = viewModel.createWorkoutFeedback()
            // Both the workout and a complete feedback object are required, or nothing is
            // submitted.
            if (workout != null && feedback != null) {
                viewModel.viewModelScope.asyncOn(viewModel.errorHandler::handleError) {
                    viewModel.submitWorkoutFeedback(workout, feedback)
                }
            } else {
                Logger2.log("Cannot submit feedback due to incomplete data")
            }
        } else if (viewModel.isClassFeedbackEnabled()) {
            val lessonClass = workoutState.feedbackClass
            // With no class to rate, the click does nothing, not even logging.
            if (lessonClass != null) {
                val feedback = viewModel.createClassFeedback()
                if (feedback == null) {
                    Logger2.log("Cannot submit feedback due to incomplete data")
                } else {
                    viewModel.viewModelScope.asyncOn(viewModel.errorHandler::handleError) {
                        viewModel.submitClassFeedback(lessonClass, feedback)
                    }
                }
            }
        }
    }

    /**
     * Returns null unless both a class rating and a workout difficulty have been chosen. didLike
     * is true only for Liked, so any other rating maps to false.
     */
    private fun FeedbackViewModel.createWorkoutFeedback(): WorkoutFeedback? {
        val feedbackState = feedbackState
        val classFeedback = feedbackState.classFeedback
        val workoutFeedback = feedbackState.workoutFeedback
        return if (classFeedback != null && workoutFeedback != null) {
            WorkoutFeedback(
                didLike = classFeedback == FeedbackRating.Liked,
                difficulty = workoutFeedback,
                confidence = feedbackState.confidence,
                comment = feedbackState.comment,
                completedAt = analytics.now(),
            )
        } else {
            null
        }
    }

    /**
     * Needs only the class rating, used as attendance. Compliments, improvements and the comment
     * are taken from the state as they stand, even when empty.
     */
    private fun FeedbackViewModel.createClassFeedback(): ClassFeedback? {
        val feedbackState = feedbackState
        return feedbackState.classFeedback?.let { feedback ->
            ClassFeedback(
                attendance = feedback,
                compliments = feedbackState.selectedFilters,
                improvements = feedbackState.selectedCategories,
                comment = feedbackState.comment,
                completedAt = analytics.now(),
            )
        }
    }
}
