/*
 * Reads, writes and clears exercise statuses keyed by exercise id for the session repository.
 */
package app.exercise.session

import app.exercise.ExerciseStatus

interface ExerciseStatusStore {
    fun getExercisesForSession(exerciseId: String): List<ExerciseStatus>
    fun getStatus(exerciseId: String): ExerciseStatus
    fun setStatus(exerciseId: String, status: ExerciseStatus)
    fun clear()
}
