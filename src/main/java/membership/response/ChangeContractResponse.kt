package membership.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The response for a change in contract
 */
@Serializable
@SerialName("nl.sportcity.shared.remote.membership.model.response.ChangeContractResponse")
data class ChangeContractResponse(
        val title: String?,
        val url: String?
)
