@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.explore.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts FriendActionRow with the captured arguments
class FriendsPillWrapper(
    val changedFlags: Int,
    val defaultFlags: Int,
    val onAddFriend: () -> Unit,
    val modifier: Modifier,
    val selected: Boolean,
) : (Composer, Int) -> Unit {

    /**
     * Bit 0 on the captured flags forces a rerun; the incoming changed value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // FriendActionRow takes the flags last, so the call order differs from the field order.
        FriendActionRow(onAddFriend, selected, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
