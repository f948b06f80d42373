package membership.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name of the shared remote model
@Serializable
@SerialName("nl.sportcity.shared.remote.membership.model.response.PromoResponse")
data class PromoResponse(
    @SerialName("action")
    val actionResponse: ActionResponse?,
    @SerialName("body")
    val body: String?,
    @SerialName("title")
    val title: String?
)
