/*
 * Serializable feedback for one exercise, keyed by id, with optional skip and defer flags.
 */
package workout.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExerciseFeedbackRequest(
    val id: String,
    @SerialName("user_skipped") val userSkipped: Boolean? = null,
    @SerialName("user_deferred") val userDeferred: Boolean? = null,
)
