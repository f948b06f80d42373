/*
 * Converts a remote friendship overview response into a FriendshipOverview by turning each
 * invitation into a Friendship and copying the remaining invite and day counts unchanged.
 */
package friendship

import app.friendship.remote.FriendshipOverviewResponse
import friendship.model.Friendship
import friendship.model.FriendshipOverview
import friendship.model.FriendshipStatus
import java.util.Locale

/**
 * Factory class to create new instances [FriendshipOverview] from a [FriendshipOverviewResponse].
 *
 */
class InvitationResponseMapper(private val mapper: DeviceInfo) {
    fun mapInvitations(friendshipOverviewResponse: FriendshipOverviewResponse): FriendshipOverview {
        // Status text is compared after lowercasing with Locale.ROOT, so "ACCEPTED" also matches.
        // Any other value, including an unknown one, falls through to Pending.
        val invites = friendshipOverviewResponse.friendships.map { invitation ->
            val status = when (invitation.status.lowercase(Locale.ROOT)) {
                "accepted" -> {
                    FriendshipStatus.Accepted
                }
                "expired" -> {
                    FriendshipStatus.Expired
                }
                else -> {
                    FriendshipStatus.Pending
                }
            }
            val email = invitation.email
            val id = invitation.id
            val name = invitation.name
            Friendship(id = id, name = name, email = email, status = status)
        }
        return FriendshipOverview(
            numberOfInvitesLeft = friendshipOverviewResponse.numberOfInvitesLeft,
            numberOfDaysLeft = friendshipOverviewResponse.numberOfDaysLeft,
            friendships = invites
        )
    }
}
