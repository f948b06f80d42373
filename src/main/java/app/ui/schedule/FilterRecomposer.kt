// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.schedule.model.ScheduleFilterUIModel

/**
 * Captures one ClickableFilterItem call, including its click handler and selection flag, so that
 * invoking it with a composer replays that call.
 */
class FilterRecomposer(
    val onClick: () -> Unit,
    val filter: ScheduleFilterUIModel,
    val selected: Boolean,
    val modifier: Modifier?,
    val `$changed`: Int,
    val `$default`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, force: Int) {
        // Setting the lowest changed bit marks the replay as forced. The default mask is passed
        // through unchanged.
        ClickableFilterItem(onClick, filter, selected, modifier, `$composer`, updateChangedFlags(`$changed` or 1), `$default`)
    }
}
