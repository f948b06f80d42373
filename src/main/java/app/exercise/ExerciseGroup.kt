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
) : Serializable
