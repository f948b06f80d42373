/*
 * Declares suspending bulk loading, synchronous replacement and per-id observation of
 * JaldaNiaProgram workouts, where an observed workout may be null.
 */
package app.workout.repository

import kotlinx.coroutines.flow.Flow
import app.jaldania.JaldaNiaProgram

interface WorkoutRepository {

    suspend fun loadWorkouts(): List<JaldaNiaProgram>

    fun replaceWorkouts(workouts: List<JaldaNiaProgram>)

    fun observeWorkout(id: String): Flow<JaldaNiaProgram?>

}
