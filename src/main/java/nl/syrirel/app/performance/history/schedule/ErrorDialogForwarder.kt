/*
 * Function object that passes each schedule day it receives unchanged to the schedule view model's
 * onScheduleDay.
 */
package nl.syrirel.app.performance.history.schedule

import app.schedule3.ScheduleViewModel
import app.schedule.model.ScheduleDayUIModel

class ErrorDialogForwarder(private val viewModel: ScheduleViewModel) : (ScheduleDayUIModel) -> Unit {

    override fun invoke(day: ScheduleDayUIModel) {
        viewModel.onScheduleDay(day)
    }
}
