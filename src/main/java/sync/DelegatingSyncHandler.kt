/*
 * Adapts a SyncHandler to EventHandler by forwarding each workout session to it unchanged.
 */
package sync

import app.workout3.WorkoutSession
import event.EventHandler

class DelegatingSyncHandler(
    private val delegate : SyncHandler,
) : EventHandler {
    override suspend fun handle(event: WorkoutSession) {
        delegate.handle(event)
    }
}
