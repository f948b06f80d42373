/*
 * Sends the view two navigation flags for one exercise; the second is true when no exercise
 * follows it.
 */
package app.workout.session

import app.exercise.Exercise

class ExerciseEventLambda(
  val session: WorkoutExerciseNavigator,
  val currentExercise: Exercise,
) : (WorkoutScreenView) -> Unit {
  override fun invoke(view: WorkoutScreenView) {
    // The first flag is false with no group and true with a typeless group; otherwise it is false
    // only when this exercise is its type's sole uncompleted one.
    val canGoBack = session.findGroupOf(currentExercise)?.let { group ->
      group.type?.let {
        session.uncompletedExercisesIn(it).let { list -> list.size == 1 && list.contains(currentExercise) }.not()
      } ?: true
    } ?: false

    val isLastExercise = session.nextExerciseAfter(currentExercise) == null

    view.updateNavigation(canGoBack, isLastExercise)
  }
}
