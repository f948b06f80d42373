package app.performance

import app.text.capitalize
import f8.m_2
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields

class WeekLabelFormatter(
    private val strings: StringProvider,
) {
    fun formatWeekLabel(date: m_2): String {
        // Five Ms select the narrow month form, so January prints as "J".
        val formatter = DateTimeFormatter.ofPattern("MMMMM yyyy")
        val dateTime = date.c
        val month = formatter
            .format(dateTime)

        // ISO week of the week-based year, not of the month.
        val weekInMonth = "${dateTime.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}"
        val weekString = month.capitalize()
        return strings.formatPair(weekString, weekInMonth)
    }
}
