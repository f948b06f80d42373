/*
 * Decodes an OAuth token reply, mapping snake_case keys such as access_token, expires_in and
 * created_at onto camelCase properties.
 */
package app.auth.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-nullable, so a null value for any of them, scope included, fails decoding.
 */
@Serializable
internal data class OAuthTokensResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String,
    @SerialName("expires_in") val expiresIn: Long,
    @SerialName("refresh_token") val refreshToken: String,
    val scope: String,
    @SerialName("created_at") val createdAt: Long,
)
