package app.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of a 426 answer: what to show on the forced-update screen. */
@Serializable
data class UpgradeRequiredErrorResponse(
    val content: Content,
) {
    @Serializable
    data class Content(
        val title: String? = null,
        val body: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
    )
}
