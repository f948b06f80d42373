package auth.guest

import app.lesson.api.LessonRefresher
import auth.AuthTokenProvider
import feature.repository.AuthRemoteSource
import auth.IncorrectLoginMethodException

class GuestTokenManager(
    val api: AuthRemoteSource,
    val storage: GuestTokenStorage,
    val logoutAction: LessonRefresher,
) : AuthTokenProvider {

    override suspend fun refreshToken(): String {
        // A rejected guest token is replaced by a new one from the same grant that made the first.
        startSession()
        return requireNotNull(storage.getToken())
    }

    override suspend fun getStoredToken(): String {
        // Having no guest token is reported as a login-method error.
        return storage.getToken() ?: throw IncorrectLoginMethodException()
    }

    suspend fun clear() {
        // The token is dropped before the refresh, so it runs without one.
        storage.clearToken()
        logoutAction.refresh()
    }

    suspend fun startSession() {
        val token = api.fetchToken()
        storage.setToken(token)
    }
}
