package app.di6

import app.flow.FlowHolder
import app.state.Provider
import data.friendship.FriendshipDataSource
import friendship.model.FriendshipOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow

class ExploreEventHandler(flowHolder: FlowHolder) : FriendshipDataSource {
    private val provider: Provider<FriendshipOverview> = flowHolder.toFlow()
    override suspend fun saveResult(player: FriendshipOverview) {
        provider.set(player)
    }

    override fun getScope(): Flow<FriendshipOverview?> {
        // Each call gives a read-only view of the same provider state that saveResult writes.
        return provider.state.asStateFlow()
    }
}
