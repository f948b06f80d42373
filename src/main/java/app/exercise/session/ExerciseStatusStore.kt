package app.exercise.session

import app.exercise.Exercise
import app.exercise.ExerciseStatus

interface ExerciseStatusStore {
    fun exercisesForSession(id: String): ArrayList<Exercise>
    /**
     * Null when no status was stored; callers copy that null into the exercise.
     */
    fun getStatus(exerciseId: String): ExerciseStatus?
    fun setStatus(exerciseId: String, status: ExerciseStatus)
}
