/*
 * Payment interval as a label plus nullable day and month counts.
 */
package app.membership.model

data class PaymentInterval(
    val label: String?,
    val days: Int?,
    val months: Int?
)
