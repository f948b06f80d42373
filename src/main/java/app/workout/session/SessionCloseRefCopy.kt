/*
 * Same close-the-view callback, held in its own singleton object.
 */
package app.workout.session

object SessionCloseRefCopy : (WorkoutScreenView) -> Unit {
  override fun invoke(view: WorkoutScreenView) {
    view.close()
  }
}
