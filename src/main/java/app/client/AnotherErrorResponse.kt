package app.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The OAuth-style error body, which may also say why a session was revoked. */
@Serializable
data class AnotherErrorResponse(
    val error: String? = null,
    @SerialName("error_description") val errorDescription: String? = null,
    @SerialName("revoke_reason") val revokeReason: String? = null,
)
