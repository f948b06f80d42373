/*
 * Builds a label from a date's month and year plus its ISO week number, joined by the string
 * provider's pair format.
 */
package app.performance

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.util.Locale

class WeekLabelFormatter(
    private val strings: StringProvider,
) {
    fun formatWeekLabel(date: LocalDateTime): String {
        // Five M letters give the narrow month form in java.time, so the month text may be a
        // single letter.
        val formatter = DateTimeFormatter.ofPattern("MMMMM yyyy")
        val dateTime = date.toJavaLocalDateTime()
        val month = formatter
            .format(dateTime)

        // Holds the ISO week of the week-based year, 1 to 53; early January dates can fall in week
        // 52 or 53.
        val weekInMonth = "${dateTime.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}"
        // Lowercases the text, then capitalizes its first letter, both with the root locale.
        val weekString = month.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
        return strings.formatPair(weekString, weekInMonth)
    }
}
