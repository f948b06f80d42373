/*
 * Each call runs onFilter(null) on the ScheduleViewModel, as a callback.
 */
package nl.syrirel.app.home.booking.schedule

import app.schedule3.ScheduleViewModel

class ViewModelRefresher(private val receiver: ScheduleViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onFilter(null)
    }
}
