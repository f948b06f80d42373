/*
 * Dispatches ScheduleAction.OpenSearch on the schedule view model's actions each time it is
 * invoked.
 */
package nl.syrirel.app.performance.history.schedule

import app.schedule3.ScheduleViewModel
import app.schedule.model.ScheduleAction

class SecondEventDispatcher(private val viewModel: ScheduleViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.actions.dispatch(ScheduleAction.OpenSearch)
    }
}
