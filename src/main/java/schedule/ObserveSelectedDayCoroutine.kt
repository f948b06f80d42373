/*
 * Returns the date of the first selected day; first throws when none is selected.
 */
package schedule

import calendar.SelectableDay
import kotlinx.datetime.LocalDate

internal object ObserveSelectedDayCoroutine {
    suspend fun invokeSuspend(days: List<SelectableDay>): LocalDate {
        return days.first { it.isSelected }.date
    }
}
