/*
 * Declares suspending remote calls that each return a FriendshipOverview, so callers need a
 * coroutine to use them.
 */
package app.remote

import friendship.model.FriendshipOverview

interface WorkoutRemoteSource {
    suspend fun inviteFriend(body: String): FriendshipOverview
    suspend fun addFriend(startIso: String, endIso: String): FriendshipOverview
    suspend fun renewFriendRequest(id: String, startIso: String): FriendshipOverview
    suspend fun removeFriend(id: String): FriendshipOverview
    suspend fun getFriendships(): FriendshipOverview
}
