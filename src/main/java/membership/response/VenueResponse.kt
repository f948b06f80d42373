package membership.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name of the shared remote model
@Serializable
@SerialName("nl.sportcity.shared.remote.membership.model.response.VenueResponse")
data class VenueResponse(
    @SerialName("id")
    val id: String?,
    @SerialName("name")
    val name: String?
)
