/*
 * Holds the fields of an OAuth token grant, including its expiry and creation time.
 */
package app.auth2

data class OAuthTokens(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Long,
    val refreshToken: String,
    val scope: String,
    val createdAt: Long
)
