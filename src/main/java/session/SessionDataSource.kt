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

    /**
     * The result is nullable, so callers must handle the case where nothing loads.
     */
    suspend fun loadSessions(): PushSettings?
    fun fetchByDate(groupId: String, request: DateFetchRequest): Any?

    fun fetchByRange(
        groupId: String,
        request: RangeFetchRequest
    ): Any?
}
