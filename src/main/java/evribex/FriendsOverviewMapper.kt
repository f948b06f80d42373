/*
 * Turns a FriendshipOverview into the screen's FriendsOverviewUIModel. It copies the invite and
 * day counts, maps each friendship to a FriendUIModel with the same id, name, email and status,
 * and decides whether more friends may be added.
 */
package evribex

import app.friends.FriendUIModel
import app.friends.FriendsOverviewUIModel
import friendship.model.FriendshipOverview
import kotlinx.collections.immutable.toPersistentList

class FriendsOverviewMapper {
    fun mapToUIModel(overview: FriendshipOverview): FriendsOverviewUIModel {
        return with(overview) {
            FriendsOverviewUIModel(
                invitesLeft = numberOfInvitesLeft,
                daysLeft = numberOfDaysLeft,
                friends = friendships.map {
                    FriendUIModel(
                        id = it.id,
                        name = it.name,
                        email = it.email,
                        status = it.status
                    )
                }.toPersistentList(),
                canAddFriends = friendships.size < MAX_FRIENDS_ALLOWED
            )
        }
    }

    companion object {
        /**
         * The limit is strict: 19 friendships give canAddFriends true, while 20 or more give
         * false.
         */
        const val MAX_FRIENDS_ALLOWED = 20
    }
}
