/*
 * Calls the schedule view model's onFilter with null, the same call EventForwarder makes for null.
 */
package nl.syrirel.app.performance.history.schedule

import app.schedule3.ScheduleViewModel

class ClearStateCallback(private val viewModel: ScheduleViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onFilter(null)
    }
}
