package app.di6

import app.flow.FlowHolder
import app.flow4.PopularFlow
import app.provider.Provider
import data.friendship.FriendshipDataSource
import friendship.model.FriendshipOverview

class ExploreEventHandler(flowHolder: FlowHolder) : FriendshipDataSource {
    private val provider: Provider<FriendshipOverview> = flowHolder.toFlow()
    override fun saveResult(player: FriendshipOverview) {
        provider.set(player)
    }

    override fun getScope(): PopularFlow {
        // Each call builds a new PopularFlow over the same provider state that saveResult writes.
        return PopularFlow(provider.state)
    }
}
