/*
 * Re-runs one FilterButton call with the arguments captured when it was first made, so that call
 * can be restarted later given only a Composer.
 */
package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.schedule.model.ScheduleFilterUIModel

class ActionButtonComposable(
    val onClick: () -> Unit,
    val item: ScheduleFilterUIModel,
    val enabled: Boolean,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // The lowest bit of the stored changed mask is set, which marks the restarted call as
        // forced so FilterButton does not skip it. The incoming Int is not read.
        val changedFlags = updateChangedFlags(changedFlags or 1)
        FilterButton(onClick, item, enabled, modifier, composer, changedFlags, defaultFlags)
    }
}
