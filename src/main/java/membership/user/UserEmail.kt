package membership.user

import f8.i

/**
 * Every field except status may be null, including the address itself.
 */
data class UserEmail(
    val value: String?,
    val status: EmailStatus,
    val url: String?,
    val verifiedAt: i?,
)
