package app.session3

import app.push2.PushSettings

interface SessionRepository {
    suspend fun syncPushToken()
    /**
     * Deletes this device's push token, so no more pushes arrive after logout.
     */
    suspend fun logout()
    suspend fun saveSession(pushSettings: PushSettings)
    suspend fun loadSession(): PushSettings
}
