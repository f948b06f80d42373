package app.client

/**
 * Hands out the token the client sends with each request, and a fresh one when the backend
 * rejected it.
 */
interface RetryAction {
    /** The token to send, or null to send the request without one. */
    suspend fun retrieveToken(): String?

    /** A token to replace the rejected [token], or null when none can be had. */
    suspend fun refreshToken(token: String): String?
}
