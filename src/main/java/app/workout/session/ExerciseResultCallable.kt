/*
 * Builds the UI state of the exercise to show in the active workout, and yields an empty value
 * when there is no active workout or no next exercise.
 */
package app.workout.session

import app.locale.OptionalValue
import app.swap.WorkoutExerciseUIModel
import java.util.concurrent.Callable

class ExerciseResultCallable(
  val viewModel: WorkoutViewModel2,
) : Callable<OptionalValue<WorkoutExerciseUIModel>> {
  override fun call(): OptionalValue<WorkoutExerciseUIModel> {
    val sessionManager = viewModel.sessionManager
    val result = sessionManager.activeWorkout?.nextExercise() ?: return OptionalValue(null)

    // An exercise from the launch arguments wins over the workout's next one; the manager keeps
    // the choice as its current exercise.
    val exercise = viewModel.sessionState?.exercise ?: result
    sessionManager.currentExercise = exercise

    sessionManager.activeWorkout?.let {
      sessionManager.timeRange = viewModel.clock.now()
    }

    return OptionalValue(sessionManager.createExerciseState(exercise))
  }
}
