/*
 * Captures one removeButton call, its removal callback and friend, so invoking this object with a
 * composer draws that button again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.explore.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.friends.FriendUIModel

// Restarts removeButton with the captured arguments
class FriendRemoveWrapper(
    val onRemove: (FriendUIModel) -> Unit,
    val friend: FriendUIModel,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags, with the lowest bit set, replace the unused changed argument.
        removeButton(onRemove, friend, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
