/*
 * Decodes a JSON reply that carries only a session id.
 */
package app.auth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key is sessionid, and a null value fails decoding because sessionId is non-nullable.
 */
@Serializable
internal data class SessionResponse(
    @SerialName("sessionid") val sessionId: String,
)
