/*
 * Action callbacks that this package's lambda classes cast their argument to and call, such as
 * close or selectWorkout.
 */
package app.performance.history

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

interface HistoryEventSink {
    fun clearSelection()

    fun close()

    fun selectWorkout(workout: Workout)

    fun showWorkoutDetails(workout: Workout)

    fun showBraviVel(braviVel: BraviVel)

    fun reload()
}
