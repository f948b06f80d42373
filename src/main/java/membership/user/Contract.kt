package membership.user

import f8.j

/**
 * startDate is always present, while endDate may be null.
 */
data class Contract(
    val name: String,
    val startDate: j,
    val endDate: j?,
    val paymentPeriod: String,
    val status: DropdownBox,
)
