package nl.syrirel.app.home.booking.schedule

import app.schedule3.ScheduleViewModel
import app.schedule.model.ScheduleAction

/**
 * Can be passed as a callback. Each call sends OpenHomeWorkoutsAction on lessonEvents.
 */
class ScheduleEventSender(private val receiver: ScheduleViewModel) : () -> Unit {
    override fun invoke() {
        receiver.lessonEvents.send(ScheduleAction.OpenHomeWorkoutsAction)
    }
}
