package app.membership.model

import app.date.DateValue

/**
 * Length may be given in days, months, both or neither.
 */
data class MembershipCommitmentPeriod(
    val label: String?,
    val startDate: DateValue?,
    val endDate: DateValue?,
    val days: Int?,
    val months: Int?
)
