/*
 * Suspending contract for processing one workout session event.
 */
package sync

import app.workout3.WorkoutSession

interface SyncHandler {
    suspend fun handle(event: WorkoutSession)
}
