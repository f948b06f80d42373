/*
 * Error callback for one exercise. Its argument must be a Throwable, which is shown as an error
 * state on the view model and then logged.
 */
package app.workout.session

import app.exercise.Exercise
import app.livedata.UiState
import app.logging.Logger

class ExerciseErrorHandler(
    private val viewModel: WorkoutViewModel,
    private val activeWorkout: WorkoutExerciseNavigator,
    private val exercise: Exercise
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        val error = any as Throwable
        // The last-exercise flag is true when no other exercise follows this one.
        viewModel.state.value =
            UiState.ErrorState(WorkoutViewModel.mapErrorToState(error, activeWorkout.nextExerciseAfter(exercise) == null))

        Logger.logError(error)
    }
}
