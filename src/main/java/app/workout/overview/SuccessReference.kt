/*
 * Publishes each UI model to the view model, records whether it contains a completed workout item
 * and resets the error state to idle.
 */
package app.workout.overview

import app.workout.model.WorkoutExerciseItem
import app.workout.model.WorkoutExercisesUIModel
import uistate.setIdle

internal class SuccessReference(
    private val receiver: WorkoutOverviewViewModel,
) : (WorkoutExercisesUIModel) -> Unit {
    override fun invoke(uiModel: WorkoutExercisesUIModel) {
        receiver.exercisesState.value = uiModel

        // Rest items never count, and a null list gives false, so the first model, which has no
        // exercises, leaves hasCompletedExercise false.
        val isSerialCompleted = uiModel.exercises?.find {
            it is WorkoutExerciseItem.WorkoutItem && it.completed
        }

        receiver.hasCompletedExercise = isSerialCompleted != null
        receiver.errorState.setIdle()
    }
}
