/*
 * Captures the arguments of one EmptyFriendState call, so invoking this object with a composer
 * runs that call again unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.explore.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts EmptyFriendState with the captured arguments
class AddFriendButtonWrapper(
    val onAddFriend: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the passed changed value and sets the lowest bit on the stored flags, which
        // Compose reads as a forced recomposition.
        EmptyFriendState(onAddFriend, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
