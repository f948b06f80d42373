package app.performance

import app.schedule.model.ScheduleFilterUIModel
import app.ui.schedule.ExpansionState

internal class OverviewActionHandler(
    private val onFilter: (ScheduleFilterUIModel) -> Unit,
    private val headerState: ExpansionState,
) : (ScheduleFilterUIModel) -> Unit {
    /**
     * The filter callback runs first, while the header is still marked expanded.
     */
    override fun invoke(model: ScheduleFilterUIModel) {
        onFilter(model)
        // Collapse the header once a filter has been picked
        headerState.setShown.value = false
    }
}
