/*
 * Serializable contract data read from snake_case JSON keys; endDate may be null, while name,
 * startDate, paymentPeriod and status are required.
 */
package app.auth.response

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContractResponse(
    @SerialName("name") val name: String,
    @SerialName("start_date") val startDate: LocalDate,
    @SerialName("end_date") val endDate: LocalDate?,
    @SerialName("payment_period") val paymentPeriod: String,
    @SerialName("status") val status: String,
)
