package feature.repository

import app.auth2.OAuthTokens
import app.session2.LegacyLoginSession

/**
 * Abstraction over the authentication APIs.
 */
interface AuthRemoteSource {

    /** Fetches a token string from the authentication service. */
    suspend fun fetchToken(): String

    /**
     * Exchanges the supplied [username] and [password] for a legacy session payload, passing the
     * [rememberMe] flag along.
     */
    suspend fun signIn(
        username: String,
        password: String,
        rememberMe: Boolean,
    ): LegacyLoginSession

    /**
     * Registers a new account and returns the resulting OAuth tokens.
     */
    suspend fun register(
        email: String,
        password: String,
    ): OAuthTokens

    /** Refreshes the OAuth token set using the provided [refreshToken]. */
    suspend fun refreshSession(refreshToken: String): OAuthTokens
}
