/*
 * Calls reload on the schedule view model each time it is invoked.
 */
package nl.syrirel.app.performance.history.schedule

import app.schedule3.ScheduleViewModel

class ReloadCallback(private val viewModel: ScheduleViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.reload()
    }
}
