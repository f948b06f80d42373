/*
 * Commitment period: label, optional dates and day and month counts, each nullable.
 */
package app.membership.model

import kotlinx.datetime.LocalDate

data class MembershipCommitmentPeriod(
    val label: String?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val days: Int?,
    val months: Int?
)
