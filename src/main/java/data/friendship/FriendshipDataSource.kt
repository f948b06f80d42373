/*
 * Stores friendship overviews and exposes the current one as a nullable flow.
 */
package data.friendship

import friendship.model.FriendshipOverview
import kotlinx.coroutines.flow.Flow

interface FriendshipDataSource {
    suspend fun saveResult(friendshipOverview: FriendshipOverview)
    fun getScope(): Flow<FriendshipOverview?>
}
