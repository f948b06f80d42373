package app.auth.response

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The member's e-mail address as the login and user endpoints send it. The status and the url of
 * the page that settles it are only sent while something is to be done about the address.
 */
@Serializable
internal data class Email(
    val address: String? = null,
    val status: String? = null,
    val url: String? = null,
    @SerialName("verified_at") val verifiedAt: Instant? = null,
)
