/*
 * Wraps one FriendUIModel as the arguments for inviting that friend.
 */
package invite2

import app.friends.FriendUIModel

data class InviteFriendArgs(
    val friend: FriendUIModel
)
