/*
 * Wraps the session manager's progress calculation as a Callable, which the view model calls
 * during its background load.
 */
package app.workout.session

import java.util.concurrent.Callable
import app.swap.WorkoutProgressUIModel

class ReloadExerciseCallable(
  val viewModel: WorkoutViewModel2,
) : Callable<List<WorkoutProgressUIModel>> {
  override fun call(): List<WorkoutProgressUIModel> {
    return viewModel.sessionManager.calculateExerciseProgress()
  }
}
