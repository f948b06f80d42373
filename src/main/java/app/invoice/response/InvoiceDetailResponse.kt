/*
 * Describes one invoice in full as decoded from JSON by kotlinx.serialization, with each property
 * mapped from its snake_case key through SerialName and a nested InvoicePeriod for its date range.
 */
package app.invoice.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts are Doubles and dates stay unparsed strings; no property has a default, so every key
 * must appear, and only paid_at may carry null.
 */
@Serializable
data class InvoiceDetailResponse(
    @SerialName("id")
    val invoiceId: String,
    @SerialName("display_name")
    val displayName: String,
    @SerialName("description")
    val description: String,
    @SerialName("due_date")
    val dueDate: String,
    @SerialName("amount_gross")
    val amountGross: Double,
    @SerialName("status")
    val status: String,
    @SerialName("period")
    val period: InvoicePeriod,
    @SerialName("left_to_pay")
    val amountToPay:Double,
    @SerialName("amount_net")
    val amountNet:Double,
    @SerialName("full_amount_gross")
    val fullAmount:Double,
    @SerialName("discount_gross")
    val discount: Double,
    @SerialName("amount_vat")
    val vatAmount:Double,
    @SerialName("vat_percentage")
    val vatPercentage:Int,
    @SerialName("paid_at")
    val paidDate:String?
)
