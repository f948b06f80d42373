/*
 * Wraps the invoice summaries decoded from the JSON key invoices; each item holds a subset of the
 * detail fields under the same serial names.
 */
package app.invoice.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceOverviewResponse(
    val invoices: List<InvoiceItemResponse>
) {
    /**
     * All six keys must be present and non-null in each item.
     */
    @Serializable
    data class InvoiceItemResponse(
        @SerialName("id")
        val id: String,
        @SerialName("display_name")
        val displayName: String,
        @SerialName("description")
        val description: String,
        @SerialName("due_date")
        val dueDate: String,
        @SerialName("amount_gross")
        val grossAmount: Double,
        @SerialName("status")
        val status: String
    )
}
