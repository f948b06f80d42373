/*
 * Declares a suspending callback that handles one WorkoutSession per call.
 */
package event

import app.workout3.WorkoutSession

interface EventHandler {
    suspend fun handle(event: WorkoutSession)
}
