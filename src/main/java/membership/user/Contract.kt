/*
 * Holds a contract's status, payment period and dates; endDate is nullable.
 */
package membership.user

import kotlinx.datetime.LocalDate

data class Contract(
    val name: String,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val paymentPeriod: String,
    val status: ContractStatus,
)
