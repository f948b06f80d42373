/*
 * Holds an invoice's from and to dates as unparsed strings.
 */
package app.invoice.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoicePeriod(
    @SerialName("from")
    val startDate: String,
    @SerialName("to")
    val endDate: String
)
