package app.session3

import app.push2.PushSettings

interface SessionRepository {
    suspend fun refreshSession()
    /**
     * Unlike the other members, logout does not suspend and takes the cause.
     */
    fun logout(sessionCause: SessionCause): Any?
    suspend fun saveSession(pushSettings: PushSettings)
    suspend fun loadSession(): PushSettings
}
