package session

import app.push2.PushSettings

/**
 * Stores, loads and fetches session data
 */
interface SessionDataSource {
    /**
     * Suspends, so callers must invoke it from a coroutine or another suspend function.
     */
    suspend fun storeSession(session: PushSettings)

    suspend fun loadSessions(): PushSettings
    suspend fun fetchByDate(groupId: String): Any?

    suspend fun fetchByRange(groupId: String): Any?
}
