/*
 * Serializable feedback form with its questions; the JSON keys venue_name and image_url map to
 * venueName and thumbnail.
 */
package app.feedback5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackFormResponse(
    val id: String,
    @SerialName("venue_name")
    val venueName: String,
    @SerialName("image_url")
    val thumbnail: String?,
    val questions: List<FeedbackFormQuestionResponse>
)
