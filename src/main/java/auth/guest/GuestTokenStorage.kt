/*
 * Holds a single guest token string, where getToken returns null when none is stored.
 */
package auth.guest

interface GuestTokenStorage {
    suspend fun clearToken()
    fun getToken(): String?
    fun setToken(token: String)
}
