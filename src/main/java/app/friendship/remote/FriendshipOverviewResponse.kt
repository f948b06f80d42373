/*
 * Decodes the friendship overview JSON, where invites_left and days_left map to the renamed counts
 * and friendships holds each entry.
 */
package app.friendship.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.friendship.response.FriendshipOverviewResponse")
data class FriendshipOverviewResponse(
    @SerialName("invites_left")
    val numberOfInvitesLeft: Int,
    @SerialName("days_left")
    val numberOfDaysLeft: Int,
    val friendships: List<FriendshipResponse>,
)
