/*
 * Each call hands the query string to searchQueryCoroutine through asyncOn, in the
 * ScheduleViewModel's viewModelScope, with null as the second argument.
 */
package nl.syrirel.app.home.booking.schedule

import androidx.lifecycle.viewModelScope
import app.schedule3.ScheduleViewModel
import app.schedule3.searchQueryCoroutine
import app.ui.util.asyncOn

class ScheduleQueryHandler(private val receiver: ScheduleViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        asyncOn(receiver.viewModelScope, null) { receiver.searchQueryCoroutine(p1) }
    }
}
