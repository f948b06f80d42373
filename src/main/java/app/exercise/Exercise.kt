/*
 * Immutable record of one exercise with its duration and instructions; because it is
 * Java-serializable, every field type must be Serializable too.
 */
package app.exercise

import java.io.Serializable

data class Exercise(
    val id: String,
    val name: String,
    val duration: ExerciseDuration,
    val thumbnailUrl: String,
    val gifUrl: String,
    val status: ExerciseStatus,
    val isLateral: Boolean,
    val type: ExerciseType,
    val instructions: ExerciseInstructions,
    val assetPlaceholder: String,
    val sign: ExerciseSign?,
) : Serializable
