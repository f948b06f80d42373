/*
 * Contract for fetching a stored auth token or refreshing it.
 */
package auth

interface AuthTokenProvider {
    suspend fun refreshToken(): String?
    suspend fun getStoredToken(): String?
}
