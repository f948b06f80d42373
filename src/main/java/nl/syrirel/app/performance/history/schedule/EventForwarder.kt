/*
 * Passes a selected filter, or null, straight to the schedule view model's onFilter.
 */
package nl.syrirel.app.performance.history.schedule

import app.schedule3.ScheduleViewModel
import app.schedule.model.ScheduleFilterUIModel

class EventForwarder(private val viewModel: ScheduleViewModel) : (ScheduleFilterUIModel?) -> Unit {

    override fun invoke(filter: ScheduleFilterUIModel?) {
        viewModel.onFilter(filter)
    }
}
