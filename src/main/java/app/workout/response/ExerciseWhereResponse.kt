/*
 * Holds an exercise's nested where object; decoding needs both sign and text present and non-null.
 */
package app.workout.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.training.workout.response.ExerciseWhereResponse")
data class ExerciseWhereResponse(
    @SerialName("sign") val sign: String,
    @SerialName("text") val text: String
)
