package membership.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name of the shared remote model
@Serializable
@SerialName("nl.sportcity.shared.remote.membership.model.response.PaymentIntervalResponse")
data class PaymentIntervalResponse(
    @SerialName("label")
    val label: String?,
    @SerialName("days")
    val days: Int?,
    @SerialName("months")
    val months: Int?
)
