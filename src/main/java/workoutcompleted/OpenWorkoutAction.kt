/*
 * Sends a completed-workout dispatch to the view model's listeners when invoked.
 */
package workoutcompleted

import app.training.completed.DispatchWorkoutCompleted
import app.training.completed.WorkoutCompletedViewModel

internal class OpenWorkoutAction(
    private val receiver: WorkoutCompletedViewModel
) : () -> Unit {
    override fun invoke() {
        val completedWorkout = receiver.dataSource.workout
        // A null workout from the data source sends nothing.
        completedWorkout?.let {
            receiver.listeners.send(DispatchWorkoutCompleted(it))
        }
    }
}
