// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.schedule.model.ScheduleFilterUIModel

/**
 * Captures the arguments of one FilterDropdown call so that call can be run again later given only
 * a Composer.
 */
class FilterHeaderComposable(
    val headerState: ExpansionState,
    val filters: M7.b_2<ScheduleFilterUIModel>,
    val onFilter: (ScheduleFilterUIModel) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // The index parameter is not read. This local replaces it with the stored changed mask,
        // lowest bit set, which marks the restarted call as forced so FilterDropdown does not
        // skip.
        val index = updateChangedFlags(changedFlags or 1)
        FilterDropdown(headerState, filters, onFilter, modifier, composer, index, defaultFlags)
    }
}
