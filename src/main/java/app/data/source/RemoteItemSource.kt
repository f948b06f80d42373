package app.data.source

import kotlinx.coroutines.flow.Flow

/**
 * Shared by the profile, session, cache, sync and account source holders.
 */
interface RemoteItemSource {
    fun observeItems(): Flow<List<Item>>

    suspend fun saveItem(id: String, name: String)

    suspend fun loadItem(id: String)

    suspend fun renameItem(id: String, newName: String)

    suspend fun deleteItem(id: String)
}
