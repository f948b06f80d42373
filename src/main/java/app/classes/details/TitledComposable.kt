/*
 * Keeps one HeaderReveal call's arguments and reruns it with the current composer on restart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.classes.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.text.UiText

/** Restart block that re-invokes [HeaderReveal] with the captured arguments. */
class TitledComposable(
    val changed: Int,
    val changed1: Int,
    val modifier: Modifier?,
    val title: UiText,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Flags come first and the composer third, following HeaderReveal's order. Only changed
        // gets the forced bit.
        HeaderReveal(updateChangedFlags(changed or 0b1), changed1, p1, modifier, title, enabled)
    }
}
