/*
 * Holds every argument of a CollapsibleSection call that takes a composable title. The call can
 * then be made later from only a Composer and a flags value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.collapsible

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SectionCardAltContent(
    val title: Function2<Composer, Int, Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    // The flags passed in are ignored; the captured ones are forwarded
    override operator fun invoke(composer: Composer, changedFlags: Int): Unit {
        // The captured changed flags get their lowest bit set before updateChangedFlags adjusts
        // them. defaultFlags is forwarded exactly as captured.
        CollapsibleSection(title, modifier, enabled, selected, content, composer, updateChangedFlags(this.changedFlags or 1), defaultFlags)
    }
}
