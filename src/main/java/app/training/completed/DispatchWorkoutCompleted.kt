/*
 * Wraps a finished workout as a function that passes it to a listener's onWorkoutCompleted
 * callback.
 */
package app.training.completed

import nl.syrirel.domain.training.model.Workout

class DispatchWorkoutCompleted(val workout: Workout) : (WorkoutCompletedListener) -> Unit {
    override fun invoke(listener: WorkoutCompletedListener) {
        listener.onWorkoutCompleted(workout)
    }
}
