package auth

import app.auth.config.AuthConfigImpl
import app.auth2.OAuthTokens
import app.client.ApiConfig
import app.lesson.api.LessonRefresher
import app.logout.LogoutExecutor
import app.logout.LogoutInfo
import app.session2.LegacyLoginSession
import auth.guest.GuestTokenManager
import auth.guest.GuestTokenStorage
import feature.repository.AuthRemoteSource
import kotlinx.coroutines.runBlocking
import oauth.DefaultDescribable
import oauth.OAuthTokenManager
import oauth.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Guest session, then OAuth login with the code from the login page, then logout. */
@RunWith(RobolectricTestRunner::class)
class MultiAuthRepositoryTest {

    /**
     * Only fetchToken and register answer, so the flow must never call signIn or refreshSession.
     * register makes the access token from its first argument, so the later access-code1 check
     * relies on the login code reaching it there. The tokens last 3600 seconds from now in epoch
     * seconds.
     */
    private val api = object : AuthRemoteSource {
        override suspend fun fetchToken() = "guest-token"
        override suspend fun signIn(username: String, password: String, rememberMe: Boolean): LegacyLoginSession =
            throw UnsupportedOperationException()
        override suspend fun register(email: String, password: String) =
            OAuthTokens("access-$email", "Bearer", 3600, "refresh", "read write", System.currentTimeMillis() / 1000)
        override suspend fun refreshSession(refreshToken: String): OAuthTokens = throw UnsupportedOperationException()
    }

    /**
     * Holds the guest token in memory, null until set.
     */
    private val guestStorage = object : GuestTokenStorage {
        var stored: String? = null
        override suspend fun clearToken() { stored = null }
        override fun getToken() = stored
        override fun setToken(token: String) { stored = token }
    }

    /**
     * In-memory tokens. logout nulls all three values, and the logout hook calls it as well.
     */
    private val tokens = object : TokenStore {
        var access: String? = null
        var refresh: String? = null
        var expiry: Long? = null
        override fun getAccessToken() = access
        override fun setAccessToken(accessToken: String) { access = accessToken }
        override suspend fun logout() { access = null; refresh = null; expiry = null }
        override fun setRefreshToken(newValue: String?) { refresh = newValue }
        override fun getRefreshToken() = refresh
        override fun getExpiresAt() = expiry
        override fun setExpiresAt(value: Long?) { expiry = value }
    }

    @Test
    fun guestThenOAuthLoginThenLogout() = runBlocking {
        val cleared = mutableListOf<String>()
        val loggedOut = mutableListOf<LogoutInfo>()
        val repository = MultiAuthRepository(
            GuestTokenManager(api, guestStorage, object : LessonRefresher {
                override suspend fun refresh() { cleared += "guest" }
            }),
            OAuthTokenManager(api, tokens),
            AuthConfigImpl(ApiConfig("http://localhost:8080")),
            LogoutExecutor(
                hooks = listOf(object : app.logout.LogoutHook {
                    // The hook empties the token store, which is why no token is read back after
                    // logout.
                    override suspend fun clear() { tokens.logout() }
                }),
                listeners = listOf(object : app.logout.LogoutListener {
                    override fun onLogout(logoutType: LogoutInfo) { loggedOut += logoutType }
                }),
            ),
            DefaultDescribable(),
            WebCookieClearer(),
        )

        // Starts from the guest state: the repository is active and holds the token fetchToken
        // returned.
        repository.disconnect()
        assertTrue(repository.isActive())
        assertEquals("guest-token", repository.readStoredToken())

        // The authorization request must target the configured host's authorize endpoint for the
        // member-app client, use the callback path as its redirect and carry a non-empty state.
        val request = repository.getChannel(null)
        assertTrue(request.url.startsWith("http://localhost:8080/oauth/authorize?client_id=member-app"))
        assertEquals("http://localhost:8080/oauth/callback", request.redirectUrl)
        assertTrue(request.state.isNotEmpty())

        // Exchanging the code opens the OAuth session and ends the guest one.
        repository.sendText("code1")
        assertTrue(repository.isOpen())
        assertFalse(repository.isActive())
        assertEquals(listOf("guest"), cleared)
        assertEquals("access-code1", repository.readStoredToken())

        // Logging out notifies the listener once, with the type given here.
        repository.sendUpdate(LogoutInfo.Regular, true)
        assertFalse(repository.isOpen())
        assertNull(repository.readStoredToken())
        assertEquals(listOf<LogoutInfo>(LogoutInfo.Regular), loggedOut)
    }
}
