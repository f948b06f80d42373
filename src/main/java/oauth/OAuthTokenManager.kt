/*
 * Supplies OAuth access tokens, reusing the stored one while it is within its expiry window and
 * otherwise renewing it with the refresh token. Both renewal and auth-code login pass the returned
 * tokens to saveSession, which writes them to the token store that also backs isLoggedIn.
 */
package oauth

import auth.AuthTokenProvider
import app.auth2.OAuthTokens
import feature.repository.AuthRemoteSource
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import logmodel.LogCategory
import app.logging.Logger
import auth.IncorrectLoginMethodException

class OAuthTokenManager(
    private val authApi: AuthRemoteSource,
    private val tokenStore: TokenStore
) : AuthTokenProvider {

    /**
     * Only one getStoredToken call checks and refreshes at a time, so a waiting caller sees
     * whatever the previous one saved.
     */
    private val mutex = Mutex()

    val isLoggedIn: Boolean
        get() = tokenStore.getRefreshToken() != null

    fun saveSession(tokens: OAuthTokens) {
        tokenStore.setAccessToken(tokens.accessToken)
        // Stored as an absolute time: createdAt 1000 plus expiresIn 3600 gives 4600, which is
        // later compared in epoch seconds.
        tokenStore.setExpiresAt(tokens.createdAt + tokens.expiresIn)
        tokenStore.setRefreshToken(tokens.refreshToken)
        Logger.info("Logged in as OAuth user", LogCategory.Login, LogCategory.OAuth)
    }

    override suspend fun getStoredToken() = mutex.withLock {
        val cachedToken = tokenStore.getAccessToken()

        if (cachedToken != null) {
            val expiresAt = tokenStore.getExpiresAt()
            // The cached token is reused while now minus EXPIRY_MARGIN, in whole seconds, is below
            // expiresAt; for 4600 that holds until now reaches 4660 s. A missing expiry means a
            // refresh.
            if (expiresAt != null && Clock.System.now()
                    .toEpochMilliseconds().milliseconds.minus(EXPIRY_MARGIN)
                    .toLong(DurationUnit.SECONDS) < expiresAt
            ) {
                return@withLock cachedToken
            }
        }

        Logger.info(
            if (cachedToken == null) "Access token is null, refreshing token" else "Access token is expired, refreshing token",
            LogCategory.Login,
            LogCategory.OAuth
        )
        refreshToken()
    }

    override suspend fun refreshToken(): String {
        val refreshToken = tokenStore.getRefreshToken()

        if (refreshToken != null) {
            return authApi.refreshSession(refreshToken).apply(::saveSession)
                .accessToken
        } else {
            Logger.warn(
                "Refresh was called but refresh token is null",
                LogCategory.Login,
                LogCategory.OAuth
            )
            // With no refresh token the session is cleared and callers get
            // IncorrectLoginMethodException.
            tokenStore.logout()
            throw IncorrectLoginMethodException()
        }
    }

    suspend fun loginWithAuthCode(authCode: String, redirect: String) {
        Logger.info("Logging in user with auth code", LogCategory.Login, LogCategory.OAuth)
        authApi.register(authCode, redirect).apply(::saveSession)
    }

    private companion object {
        private val EXPIRY_MARGIN = 1.minutes
    }
}
