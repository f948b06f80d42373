package membership.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name of the shared remote model
@Serializable
@SerialName("nl.sportcity.shared.remote.membership.model.response.UserResponse")
data class UserResponse(
    @SerialName("membership_number")
    val membershipNumber: String?,
    @SerialName("venue")
    val venueResponse: VenueResponse?
)
