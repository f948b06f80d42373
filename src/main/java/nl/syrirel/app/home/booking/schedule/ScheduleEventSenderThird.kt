/*
 * Callback form: each call sends CloseAction on the ScheduleViewModel's lessonEvents.
 */
package nl.syrirel.app.home.booking.schedule

import app.schedule3.ScheduleViewModel
import app.schedule.model.ScheduleAction

class ScheduleEventSenderThird(private val receiver: ScheduleViewModel) : () -> Unit {
    override fun invoke() {
        receiver.lessonEvents.send(ScheduleAction.CloseAction)
    }
}
