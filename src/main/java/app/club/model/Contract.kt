/*
 * Contract row whose dates, payment period and status are plain strings; only endDate may be null.
 */
package app.club.model

data class Contract(
    val id: String,
    val membershipNumber: String,
    val name: String,
    val startDate: String,
    val endDate: String?,
    val paymentPeriod: String,
    val status: String
)
