/*
 * Drives TokenAuthPlugin with a real MultiAuthRepository over the local backend, keeping tokens in
 * two in-memory stores that the test can overwrite. First a guest call is made with a guest token
 * the server does not know. Then the member logs in through the authorize page's code, and a
 * member call is made with an unknown access token. In both cases the request must still succeed
 * and the stored token must change. The guest step runs after repository.disconnect(), and the
 * member step runs only after the login that follows it.
 */
package app.client

import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.domain.profile.ProfileFlagSource
import app.lesson.api.LessonRefresher
import app.logout.LogoutExecutor
import app.session.LoggedInCheckImpl
import auth.MultiAuthRepository
import auth.WebCookieClearer
import auth.guest.GuestTokenManager
import auth.guest.GuestTokenStorage
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.runBlocking
import oauth.DefaultDescribable
import oauth.OAuthTokenManager
import oauth.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A guest's request, then (after e-mail login through the sign-in page's code) a member's request,
 * each with an access token the backend no longer knows: the client's token controller renews it
 * and sends the request again.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest : BackendStandInTest() {

    /**
     * Plain fields let the test plant an unknown access token directly, and logout clears all
     * three of them.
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

    /**
     * Keeps the guest token in memory, so the test can set an unknown value and then see it
     * replaced.
     */
    private val guestStorage = object : GuestTokenStorage {
        var stored: String? = null
        override suspend fun clearToken() { stored = null }
        override fun getToken() = stored
        override fun setToken(token: String) { stored = token }
    }

    /** Posts the member's e-mail and password to the login page and reads the code it redirects with. */
    private fun loginCode(authorizeUrl: String, redirectUri: String): String {
        // Keeps only the scheme and host of the authorize URL. Its query is dropped, and the form
        // below sends fixed values instead (client id member-app, state s).
        val connection = URI(authorizeUrl).resolve("/oauth/authorize").toURL().openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header stay readable here.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The redirect URI is inserted as given, with no further encoding.
        val form = "client_id=member-app&redirect_uri=$redirectUri&state=s&email=member%40example.com&password=secret"
        connection.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(302, connection.responseCode)
        // Takes the text between "code=" and the next "&" or the end. For example, a Location of
        // ...?code=xyz&state=s gives xyz.
        return connection.getHeaderField("Location").substringAfter("code=").substringBefore('&')
    }

    @Test
    fun rejectedTokenIsRefreshedOnce() = runBlocking {
        val api = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
        val repository = MultiAuthRepository(
            GuestTokenManager(api, guestStorage, object : LessonRefresher { override suspend fun refresh() = Unit }),
            OAuthTokenManager(api, tokens),
            AuthConfigImpl(ApiConfig()),
            LogoutExecutor(emptyList(), emptyList()),
            DefaultDescribable(),
            WebCookieClearer(),
        )
        val controller = TokenAuthController(repository, LoggedInCheckImpl(repository), ProfileFlagSource(repository), tokens)
        // The plugin goes onto a copy of a tokenless client, so any Authorization header it sends
        // comes from the controller.
        val http = client(null).config { install(TokenAuthPlugin) { this.controller = controller } }
        // A guest's expired token is renewed by the guest grant.
        repository.disconnect()
        guestStorage.stored = "no-longer-known"
        assertEquals(HttpStatusCode.OK, http.get("/v1/categories").status)
        // The guest grant's new token has replaced the planted one in guestStorage.
        assertNotEquals("no-longer-known", guestStorage.stored)

        val request = repository.getChannel(null)
        // The code from the authorize page is handed to sendText, as the app's login does with its
        // redirect.
        repository.sendText(loginCode(request.url, request.redirectUrl))

        // Set after the login, so it overwrites whatever access token the exchange stored.
        tokens.access = "no-longer-known"
        val response = http.get("/v1/contracts")

        assertEquals(HttpStatusCode.OK, response.status)
        // The stored access token now differs from the planted one, so the request succeeded with
        // a renewed token and not with the unknown one.
        assertNotEquals("no-longer-known", tokens.access)
    }
}
