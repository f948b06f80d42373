package app.workout.session

import java.util.concurrent.Callable

/**
 * The progress work runs only when call() runs, on the calling thread, and never at construction.
 */
class ReloadExerciseCallable(
  val viewModel: WorkoutViewModel2,
) : Callable<Any?> {
  override fun call(): Any? {
    return viewModel.sessionManager.calculateExerciseProgress()
  }
}
