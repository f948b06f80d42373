/*
 * Captures every argument of one actionColumn call, including the three friend callbacks and the
 * selected and enabled state, so invoking this object with a composer repeats that call exactly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.explore.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.friends.FriendUIModel

// Restarts actionColumn with the captured arguments
class FriendItemContentWrapper(
    val onRenew: (FriendUIModel) -> Unit,
    val onInvite: (FriendUIModel) -> Unit,
    val onRemove: (FriendUIModel) -> Unit,
    val friend: FriendUIModel,
    val selected: Boolean,
    val enabled: Boolean,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is dropped; the stored flags, with the force bit set, are
        // used instead.
        actionColumn(onRenew, onInvite, onRemove, friend, selected, enabled, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
