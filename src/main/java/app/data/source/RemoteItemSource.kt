/*
 * Declares a friendship data source that streams a nullable FriendshipOverview and offers
 * suspending add, invite, renew and remove calls.
 */
package app.data.source

import friendship.model.FriendshipOverview
import kotlinx.coroutines.flow.Flow

interface RemoteItemSource {
    fun observeFriendshipOverview(): Flow<FriendshipOverview?>

    suspend fun addFriend(start: String, end: String)

    suspend fun inviteFriend(id: String)

    suspend fun renewFriendRequest(start: String, end: String)

    suspend fun removeFriend(id: String)
}
