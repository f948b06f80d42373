package membership.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name of the shared remote model
@Serializable
@SerialName("nl.sportcity.shared.remote.membership.model.response.MembershipResponse")
data class MembershipResponse(
    @SerialName("extend_offer")
    val extendOffer: String?,
    @SerialName("available_extras")
    val availableExtraResponses: List<AvailableExtraResponse>?,
    @SerialName("contracts")
    val contractResponses: List<ContractResponse>?,
    @SerialName("user")
    val userResponse: UserResponse?
)
