/*
 * Pairs an email status with a nullable address, url and verification time.
 */
package membership.user

import kotlinx.datetime.Instant

data class UserEmail(
    val value: String?,
    val status: EmailStatus,
    val url: String?,
    val verifiedAt: Instant?,
)
