/*
 * Serves as the app's Transport by combining a guest token session with an OAuth session. Login
 * starts with getChannel, which builds the authorize request, and ends with sendText, which trades
 * the returned code for an OAuth login. sendUpdate runs logout and then clears the cookies.
 * readStoredToken and refreshAuth pick the session that serves token calls.
 */
package auth

import app.logout.LogoutInfo
import app.auth.api.AuthConfig
import app.logout.LogoutExecutor
import app.transport.Transport
import auth.guest.GuestTokenManager
import oauth.Describable
import oauth.OAuthTokenManager

class MultiAuthRepository(
    private val sessionStore: GuestTokenManager,
    private val remoteSession: OAuthTokenManager,
    private val config: AuthConfig,
    private val logoutService: LogoutExecutor,
    private val stateGenerator: Describable,
    private val cookieClearer: CookieClearer
) : Transport {

    override fun getChannel(authUrl: String?): LoginRequest {
        val state = stateGenerator.describe()
        // If authUrl is null, the URL is built by joining the config values as returned. It always
        // asks for code response type and read and write scope.
        val authorizeUrl =
            authUrl ?: (config.getBaseUrl() + "/oauth/authorize" +
                    "?client_id=" + config.getClientId() +
                    "&redirect_uri=" + config.getRedirectUri() +
                    "&response_type=code&scope=read%20write")
        return LoginRequest(state, authorizeUrl, config.getRedirectUri())
    }

    override suspend fun sendText(s: String) {
        // The guest session is cleared only after the code exchange returns. If loginWithAuthCode
        // throws, the guest token is kept.
        remoteSession.loginWithAuthCode(s, config.getRedirectUri())
        sessionStore.clear()
    }

    /**
     * True when the guest storage holds a token, whether or not an OAuth login exists.
     */
    override fun isActive(): Boolean {
        return sessionStore.storage.getToken() != null
    }

    override fun isOpen(): Boolean {
        return remoteSession.isLoggedIn
    }

    /**
     * Disconnecting opens a new guest session rather than clearing one.
     */
    override suspend fun disconnect() {
        sessionStore.startSession()
    }

    override suspend fun sendUpdate(info: LogoutInfo, fromUser: Boolean) {
        logoutService.execute(info, fromUser)
        // Cookies are cleared only after logout returns. If execute throws, they remain.
        cookieClearer.clear()
    }

    suspend fun readStoredToken(): String? {
        // The OAuth session wins; the guest session is used only when it holds a token.
        val provider: AuthTokenProvider? = when {
            remoteSession.isLoggedIn -> remoteSession
            sessionStore.storage.getToken() != null -> sessionStore
            else -> null
        }
        return provider?.getStoredToken()
    }

    suspend fun refreshAuth(): String {
        val provider: AuthTokenProvider? = when {
            remoteSession.isLoggedIn -> remoteSession
            sessionStore.storage.getToken() != null -> sessionStore
            else -> null
        }
        // Uses the same precedence as readStoredToken. Having no session, or getting a null refresh
        // result, throws instead of returning null.
        return provider?.refreshToken() ?: throw IllegalStateException("User is not logged in!")
    }
}
