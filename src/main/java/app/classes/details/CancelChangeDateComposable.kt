/*
 * Keeps one BottomBar call's arguments so the call can be rerun with the current composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.classes.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Restart block that re-invokes [BottomBar] with the captured arguments. */
class CancelChangeDateComposable(
    val changed: Int,
    val changed1: Int,
    val onCancel: () -> Unit,
    val onChangeDate: () -> Unit,
    val modifier: Modifier?,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments follow BottomBar's own order, with the flags first and the composer fifth.
        // Only the first flag word gets the forced bit.
        BottomBar(updateChangedFlags(changed or 0b1), changed1, onCancel, onChangeDate, p1, modifier, enabled)
    }
}
