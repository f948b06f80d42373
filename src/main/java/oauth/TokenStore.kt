/*
 * Persistence for the OAuth session: access token, refresh token and expiry, plus logout.
 */
package oauth

interface TokenStore {
    fun getAccessToken() : String?
    fun setAccessToken(accessToken: String)
    suspend fun logout()
    fun setRefreshToken(newValue: String?)
    fun getRefreshToken(): String?
    fun getExpiresAt(): Long?
    fun setExpiresAt(value: Long?)
}
