/*
 * Friends overview screen data: invites and days left, the friend list, and whether adding is
 * allowed.
 */
package app.friends

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class FriendsOverviewUIModel(
    val invitesLeft: Int,
    val daysLeft: Int,
    val friends: ImmutableList<FriendUIModel>,
    val canAddFriends: Boolean,
)
