/*
 * Remaining invite and day counts together with the current friendship list.
 */
package friendship.model

data class FriendshipOverview(
    val numberOfInvitesLeft: Int,
    val numberOfDaysLeft: Int,
    val friendships: List<Friendship>
)
