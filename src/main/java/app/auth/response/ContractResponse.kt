package app.auth.response

import f8.j
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only end_date may be null, and no field has a default value.
 */
@Serializable
data class ContractResponse(
    @SerialName("name") val name: String,
    @SerialName("start_date") val startDate: j,
    @SerialName("end_date") val endDate: j?,
    @SerialName("payment_period") val paymentPeriod: String,
    @SerialName("status") val status: String,
)
