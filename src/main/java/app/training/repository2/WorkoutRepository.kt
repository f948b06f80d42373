package app.training.repository2

import a7.q_2
import M6.b_2
import W6.g
import workout.WorkoutFeedback
import nl.syrirel.domain.training.model.Workout

interface WorkoutRepository {
    fun getWorkoutSummary(): q_2
    fun getWorkoutDetail(workout: Workout): b_2
    /**
     * Returns b_2, the same type as getWorkoutDetail, from a url and WorkoutFeedback.
     */
    fun getWorkoutById(url: String, format: WorkoutFeedback): b_2
    fun getWorkoutFlow(exercises: List<Workout>): g
}
