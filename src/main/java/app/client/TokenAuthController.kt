/*
 * Supplies access tokens for outgoing requests and recovers from rejected ones, with one mutex
 * serialising every read and refresh. retrieveToken gives out the stored token only to logged-in
 * or guest users. refreshToken takes the token a request was refused with and either returns a
 * newer stored token or asks the repository for a fresh one. On an InvalidGrant remote error
 * either path may send a forced logout update carrying a short debug id from getDebugId, then
 * rethrows the error wrapped as a fetch or refresh failure.
 */
package app.client

import app.domain.profile.BoolSource
import app.session.LoggedInCheck
import auth.MultiAuthRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logmodel.LogCategory
import app.logging.Logger as Logger2
import app.logout.LogoutInfo
import app.client.TokenFetchFailedException
import app.client.TokenRefreshFailedException
import app.error.RemoteError
import oauth.TokenStore

class TokenAuthController internal constructor(
    private val authService: MultiAuthRepository,
    private val isLoggedIn: LoggedInCheck,
    private val isGuest: BoolSource,
    private val sessionProvider: TokenStore,
) : RetryAction {
    /**
     * Both methods lock this, so a refresh and a read never overlap; the kotlinx Mutex is not
     * reentrant, so code holding it must not call the other method.
     */
    private val mutex = Mutex()

    override suspend fun refreshToken(token: String): String? {
        mutex.withLock {
            // When the repository is neither open nor active, no retry token is offered and the
            // store is not read.
            if (!authService.isOpen() && !authService.isActive()) {
                return null
            }

            val refreshedToken = try {
                authService.readStoredToken()
            } catch (e: Throwable) {
                // Only an InvalidGrant remote error while the repository is open forces a logout;
                // every other failure is just wrapped and rethrown.
                if (e is RemoteError && e.loginErrorType == LoginErrorType.InvalidGrant && authService.isOpen()) {
                    Logger2.warn(
                        "Fetching token failed due to InvalidGrant, logging out user! ${e.message}",
                        LogCategory.Login
                    )
                    authService.sendUpdate(
                        LogoutInfo.Forced.Details(
                            debugId = getDebugId(sessionProvider.getAccessToken()),
                            details = e.backendMessage
                        ), true
                    )
                }
                throw TokenFetchFailedException(e)
            }

            // The stored token is still the one that was rejected, so a real refresh is needed
            if (token == refreshedToken) {
                return try {
                    authService.refreshAuth()
                } catch (e: Throwable) {
                    // Same logout rule as the fetch above, but the error is wrapped as a refresh
                    // failure so callers can tell the two steps apart.
                    if (e is RemoteError && e.loginErrorType == LoginErrorType.InvalidGrant && authService.isOpen()) {
                        Logger2.warn(
                            "Refreshing token failed due to InvalidGrant, logging out user! ${e.message}",
                            LogCategory.Login
                        )
                        authService.sendUpdate(
                            LogoutInfo.Forced.Details(
                                debugId = getDebugId(sessionProvider.getAccessToken()),
                                details = e.backendMessage
                            ), true
                        )
                    }
                    throw TokenRefreshFailedException(e)
                }
            }
            // A stored token that differs from the rejected one means a caller that held the mutex
            // earlier already refreshed. For example, two requests fail with token A: the first
            // refreshes to B, and the second then reads B and returns it without refreshing again.
            return refreshedToken
        }
    }

    override suspend fun retrieveToken(): String? {
        mutex.withLock {
            try {
                // Guests also get a token; only a user who is neither logged in nor a guest is
                // sent without one.
                if (!isLoggedIn() && !isGuest()) {
                    Logger2.debug(
                        "User is not logged in or guest, not adding token to request",
                        LogCategory.Login
                    )
                    return null
                }
                Logger2.debug("User is logged in or guest, adding token to request", LogCategory.Login)

                return authService.readStoredToken()
            } catch (e: Throwable) {
                // Unlike refreshToken, the logout here depends on isLoggedIn rather than on the
                // repository being open, so a guest's failure is only rethrown.
                if (e is RemoteError && e.loginErrorType == LoginErrorType.InvalidGrant && isLoggedIn()) {
                    Logger2.warn(
                        "Fetching token failed due to InvalidGrant, logging out user! ${e.message}",
                        LogCategory.Login
                    )
                    authService.sendUpdate(
                        LogoutInfo.Forced.Details(
                            debugId = getDebugId(sessionProvider.getAccessToken()),
                            details = e.backendMessage
                        ), true
                    )
                }
                throw TokenFetchFailedException(e)
            }
        }
    }

    companion object {
        /**
         * The token's last characters, or null for a null token; never throws, so a forced
         * logout still goes ahead.
         */
        fun getDebugId(token: String?): String? {
            return try {
                // takeLast(8) returns the whole string when it is shorter, so a five-character
                // token yields all five characters.
                token?.takeLast(8)
            } catch (e: Throwable) {
                Logger2.warn(
                    "Failed to get debug id from token!",
                    LogCategory.Login,
                    LogCategory.OAuth
                )
                null
            }
        }
    }
}
