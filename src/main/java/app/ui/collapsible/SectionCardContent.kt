/*
 * Holds every argument of a CollapsibleSection call that takes a plain String title. The call can
 * then be repeated from only a Composer and an unused flags value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.collapsible

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SectionCardContent(
    val title: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    // The flags passed in are ignored; the captured ones are forwarded
    override operator fun invoke(composer: Composer, changedFlags: Int): Unit {
        // Captured flags of 6 become 7 before updateChangedFlags runs. defaultFlags is passed on
        // unchanged.
        CollapsibleSection(title, modifier, enabled, selected, content, composer, updateChangedFlags(this.changedFlags or 1), defaultFlags)
    }
}
