package app.exercise

import java.io.Serializable

/**
 * durationSeconds is stored on its own; nothing here ties it to the exercises' durations.
 */
data class ExerciseGroup(
    val id: String,
    val type: ExerciseGroupType,
    val exercises: List<Exercise>,
    val durationSeconds: Int
) : Serializable {
    /** The same group with [exercises] in place of its own (sorted or filtered by the caller). */
    fun withExercises(exercises: List<Exercise>) = copy(exercises = exercises)
}
