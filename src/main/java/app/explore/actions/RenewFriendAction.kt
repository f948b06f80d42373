/*
 * Binds a renew callback to one friend as a no-argument action.
 */
package app.explore.actions

import app.friends.FriendUIModel

class RenewFriendAction(
    val onRenew: (FriendUIModel) -> Unit,
    val friend: FriendUIModel,
) : () -> Unit {

    override fun invoke() {
        onRenew(friend)
    }
}
