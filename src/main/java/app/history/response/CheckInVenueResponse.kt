/*
 * Venue data nested in each check-in; the header image URL may be null.
 */
package app.history.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInVenueResponse(
    val name: String,
    @SerialName("header_image_url")
    val headerImageUrl: String?,
)
