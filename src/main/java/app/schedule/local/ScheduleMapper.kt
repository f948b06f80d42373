/*
 * Maps a day list so that only days whose date equals selectedDate are selected; a null list stays
 * null.
 */
package app.schedule.local

import calendar.SelectableDay
import kotlinx.datetime.LocalDate as CalendarDate

class ScheduleMapper(private val selectedDate: CalendarDate) :
    (List<SelectableDay>?) -> List<SelectableDay>? {
    override fun invoke(day: List<SelectableDay>?): List<SelectableDay>? {
        return day?.map { day ->
            day.withSelected(day.date == selectedDate)
        }
    }
}
