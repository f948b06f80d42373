/*
 * Captures one actionRow call, with its renew, invite and remove callbacks, friend, selected state
 * and modifier, so invoking this object with a composer runs the row again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.explore.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.friends.FriendUIModel

// Restarts actionRow with the captured arguments
class FriendRowWrapper(
    val onRenew: (FriendUIModel) -> Unit,
    val onInvite: (FriendUIModel) -> Unit,
    val onRemove: (FriendUIModel) -> Unit,
    val friend: FriendUIModel,
    val selected: Boolean,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Argument order must match actionRow's parameters; the flags come from the stored values
        // with the force bit set.
        actionRow(onRenew, onInvite, onRemove, friend, selected, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
