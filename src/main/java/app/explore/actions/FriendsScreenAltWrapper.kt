/*
 * Captures one FriendList call, with the add, renew, invite and remove callbacks, the friend
 * collection, the enabled and selected state and the modifier, so invoking this object with a
 * composer draws the list again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.explore.actions

import M7.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.friends.FriendUIModel

// Restarts FriendList with the captured arguments
class FriendsScreenAltWrapper(
    val onAddFriend: () -> Unit,
    val onRenewInvite: (FriendUIModel) -> Unit,
    val onInviteFriend: (FriendUIModel) -> Unit,
    val onRemoveFriend: (FriendUIModel) -> Unit,
    val friends: b_2<FriendUIModel>,
    val enabled: Boolean,
    val selected: Boolean,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored flags, with the lowest bit set, mark the
        // repeated call as forced.
        FriendList(onAddFriend, onRenewInvite, onInviteFriend, onRemoveFriend, friends, enabled, selected, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
