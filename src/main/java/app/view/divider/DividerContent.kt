/*
 * Captures CheckInContent's arguments so the call can be replayed later with the same model,
 * modifier and flags; the flags the composer passes in are ignored.
 */
package app.view.divider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import schedule.list.FeedItem

class DividerContent(private val model: FeedItem.CheckInUIModel,
                     private val showDivider: Boolean,
                     private val modifier: Modifier,
                     private val changed: Int,
                     private val flags: Int
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignoredFlags: Int) {
        // The saved changed value has its lowest bit set before updateChangedFlags adjusts it for
        // the replay.
        CheckInContent(model,
                showDivider, modifier, composer, updateChangedFlags(changed or 1), flags
        )
    }
}
