package exercises

import app.exercise.ExerciseStatus

/**
 * Keeps the statuses an exercise went through during workout sessions, by exercise id.
 */
interface ExerciseStatusRepository {
    fun setStatus(exerciseId: String, status: ExerciseStatus)
    fun getExercisesForSession(exerciseId: String): List<ExerciseStatus>
    fun getStatus(exerciseId: String): ExerciseStatus
}
