/*
 * Keeps a local friendship overview in step with the remote API. Each write sends its request,
 * then stores the overview the API returns in the data source, and observers read from that store.
 */
package data.friendship

import app.remote.WorkoutRemoteSource
import app.data.source.RemoteItemSource
import friendship.model.FriendshipOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class RemoteFriendshipRepository(
    private val api: WorkoutRemoteSource,
    private val dataSource: FriendshipDataSource,
) : RemoteItemSource {
    // Refreshes the stored overview from the API each time collection starts.
    override fun observeFriendshipOverview(): Flow<FriendshipOverview?> =
        dataSource.getScope().onStart { fetchFriendshipOverview() }

    /**
     * Each API call returns the full overview, which replaces the stored one, so collectors of
     * observeFriendshipOverview receive the change through the data source flow.
     */
    override suspend fun inviteFriend(id: String) = persistResult(api.inviteFriend(id))

    override suspend fun addFriend(start: String, end: String) = persistResult(api.addFriend(start, end))

    override suspend fun renewFriendRequest(start: String, end: String) = persistResult(api.renewFriendRequest(start, end))

    override suspend fun removeFriend(id: String) = persistResult(api.removeFriend(id))

    private suspend fun fetchFriendshipOverview() = persistResult(api.getFriendships())

    private suspend fun persistResult(friendshipOverview: FriendshipOverview) = dataSource.saveResult(friendshipOverview)
}
