/*
 * Stores every argument of one ScheduleHeader call, including the callbacks, search state, days,
 * filters, flags and content slot, so that call can be restarted later given only a Composer. The
 * incoming Int is not used. Both stored masks are refreshed and forwarded in the order
 * ScheduleHeader takes them.
 */
package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.schedule.model.ScheduleFilterUIModel
import app.ui.days.DayItem

class SearchScreenComposable(
    val onClose: () -> Unit,
    val onClubs: () -> Unit,
    val onDay: (Int?) -> Unit,
    val onFreeOnly: () -> Unit,
    val onOutOfContractBanner: () -> Unit,
    val onConfirm: () -> Unit,
    val onFilter: (ScheduleFilterUIModel) -> Unit,
    val searchState: SearchQueryState,
    val selectedDayIndex: Int?,
    val days: M7.b_2<DayItem>,
    val showSearch: Boolean,
    val filters: M7.b_2<ScheduleFilterUIModel>,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val modifier: Modifier,
    val content: Function3<Modifier, Composer, Int, Unit>,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // Only the first mask gets its lowest bit set, which marks the restarted call as forced.
        val changedFlags = updateChangedFlags(changedFlags or 1)
        // The second mask holds change bits for the later parameters, so it is refreshed without
        // the force bit.
        val changedFlags1 = updateChangedFlags(changedFlags1)
        ScheduleHeader(
            onClose,
            onClubs,
            onDay,
            onFreeOnly,
            onOutOfContractBanner,
            onConfirm,
            onFilter,
            searchState,
            selectedDayIndex,
            days,
            showSearch,
            filters,
            isLoading,
            isEnabled,
            modifier,
            content,
            composer,
            changedFlags,
            changedFlags1,
            defaultFlags
        )
    }
}
