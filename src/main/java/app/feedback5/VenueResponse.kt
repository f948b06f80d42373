package app.feedback5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One venue of the venue list; disabledDetails is present only for a disabled venue.
 */
@Serializable
data class VenueResponse(
    val uuid: String,
    val name: String,
    @SerialName("phone_number") val phoneNumber: String? = null,
    @SerialName("disabled_details") val disabledDetails: DisabledDetails? = null,
) {
    @Serializable
    data class DisabledDetails(
        @SerialName("message_title") val messageTitle: String,
        @SerialName("message_body") val messageBody: String,
        @SerialName("website_url") val websiteUrl: String,
    )
}
