/*
 * Serializable group of exercises with an id, a type string and an optional duration in seconds.
 */
package app.workout.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "nl.syrirel.remote.training.workout.response.ExerciseGroupResponse")
data class ExerciseGroupResponse(
    val id: String,
    val type: String,
    val exercises: List<ExerciseResponse>,
    val durationSeconds: Int?,
)
