// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.daytile.DayItem

/**
 * Keeps the arguments of one DayTileRipple call so that the call can be replayed later with a
 * composer.
 */
class DayTileUpdater(
    val value: Long,
    val dayTile: DayItem,
    val modifier: Modifier?,
    val `$changed`: Int,
    val `$default`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, force: Int) {
        // The lowest changed bit is set to force the replay, and the default mask passes through
        // untouched.
        DayTileRipple(value, dayTile, modifier, `$composer`, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
