/*
 * Event action that closes whichever WorkoutCompletedEvents listener it is dispatched to.
 */
package app.di.modules

class CloseEventAction : Function1<WorkoutCompletedEvents, kotlin.Unit> {
    override fun invoke(listener: WorkoutCompletedEvents) {
        listener.close()
    }
}
