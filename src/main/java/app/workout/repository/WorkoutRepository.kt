package app.workout.repository

import V7.L_2
import app.jaldania.JaldaNiaProgram
import nl.syrirel.domain.training.model.Workout

/**
 * Workouts load and replace as program lists but are observed per id.
 */
interface WorkoutRepository {

    suspend fun loadWorkouts(): List<JaldaNiaProgram>

    fun replaceWorkouts(workouts: List<JaldaNiaProgram>)

    fun observeWorkout(id: String): L_2<Workout>

}
