package app.recents.api

import java.io.Serializable

/**
 * Both calls suspend and return only Serializable, so callers must cast the result.
 */
interface RecentsSource {

    suspend fun fetchRecents(id: String): Serializable

    suspend fun observeRecents(): Serializable
}
