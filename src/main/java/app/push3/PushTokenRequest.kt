/*
 * Serializable request body holding one push token string.
 */
package app.push3

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenRequest(val token: String)
