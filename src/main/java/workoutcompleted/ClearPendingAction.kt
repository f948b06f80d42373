/*
 * Sends a close event through the view model's events channel to its listener when invoked.
 */
package workoutcompleted

import app.training.completed.WorkoutCompletedListener
import app.training.completed.WorkoutCompletedViewModel

internal class ClearPendingAction(
    private val receiver: WorkoutCompletedViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.events.send { listener: WorkoutCompletedListener -> listener.close() }
    }
}
