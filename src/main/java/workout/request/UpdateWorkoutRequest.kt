/*
 * Serializable request body holding a single free-form status string.
 */
package workout.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateWorkoutRequest(
    val status: String,
)
