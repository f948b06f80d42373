/*
 * Singleton function object that closes whatever view it is given.
 */
package app.workout.session

object SessionCloseRef : (WorkoutScreenView) -> Unit {
  override fun invoke(view: WorkoutScreenView) {
    view.close()
  }
}
