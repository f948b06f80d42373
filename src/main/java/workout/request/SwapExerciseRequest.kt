/*
 * Serializable request body carrying one exercise identifier under the exercise_id key.
 */
package workout.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwapExerciseRequest(
    @SerialName("exercise_id") val exerciseId: String,
)
