/*
 * Turns kotlinx date and time values into UiText for display, either as labels from the
 * LabelProvider or as text from pattern formatters. Each text path converts the value to
 * java.time, applies a cached formatter rebound to the session locale by formatWithLocale, and
 * wraps the text in UiText.GreetingState. formatRelativeDate and isInCurrentWeek compare against
 * today in the Amsterdam zone by the system clock, so the same date can give different results on
 * different days.
 */
package app.date.formatting

import dates.isSameDay
import dates.isToday
import dates.today
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAccessor
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaLocalTime
import app.client.SessionStore
import app.ui.text.UiText
import app.zone2.AmsterdamTimeZone as TimeZones

class DateLabelFormatter(
    val localeProvider: SessionStore,
    val labelProvider: LabelProvider
) {

    fun formatLongDateNoDayName(date: LocalDate) = UiText.GreetingState((longDateNoDayNameFormatter.value as DateTimeFormatter).formatWithLocale(date.toJavaLocalDate()))

    /**
     * Checks run top to bottom and the first match wins. The day before today yields
     * getTodayLabel, today yields getNearbyDayLabel, and the day after yields
     * getUpcomingWeekLabel. Any other day in today's ISO week gives the full day name, and every
     * other date gives the day name, day, month and year.
     */
    fun formatRelativeDate(date: LocalDate): UiText {
        val timeZone = TimeZones.amsterdamZone
        val clock = Clock.System

        return when {
            date.isSameDay(LocalDate.today(timeZone, clock).minus(DatePeriod(0, 0, 1))) -> labelProvider.getTodayLabel()
            date.isToday(timeZone) -> labelProvider.getNearbyDayLabel()
            date.isSameDay(LocalDate.today(timeZone, clock).plus(DatePeriod(0, 0, 1))) -> labelProvider.getUpcomingWeekLabel()
            isInCurrentWeek(date) -> UiText.GreetingState((longDayTextFormatter.value as DateTimeFormatter).formatWithLocale(date.toJavaLocalDate()))
            else -> UiText.GreetingState((longDateFormatter.value as DateTimeFormatter).formatWithLocale(date.toJavaLocalDate()))
        }
    }

    /**
     * Calls format directly, so the output ignores the session locale and keeps any replacement
     * characters.
     */
    fun formatIsoDate(date: LocalDate) = UiText.GreetingState(date.toJavaLocalDate().format(isoDateFormatter.value as DateTimeFormatter))

    /**
     * The day name is in the pattern either way. addDayName only picks ", " or a single space
     * before the day, giving "EE, d MMM" or "EE d MMM". A new formatter is built on each call.
     */
    fun formatShortDate(date: LocalDate, addDayName: Boolean): UiText.GreetingState {
        val format = StringBuilder(dayNameInDutchPattern)

        if (addDayName) {
            format.append(", ")
        } else {
            format.append(' ')
        }
        format.append("d MMM")

        val formatter = DateTimeFormatter.ofPattern(format.toString())
        return UiText.GreetingState(formatter.formatWithLocale(date.toJavaLocalDate()))
    }

    fun formatShortDateTime(date: LocalDateTime) = UiText.GreetingState((shortDateTimeFormatter.value as DateTimeFormatter).formatWithLocale(date.toJavaLocalDateTime()))

    fun formatShortDayText(date: LocalDate) = UiText.GreetingState((shortDayTextFormatter.value as DateTimeFormatter).formatWithLocale(date.toJavaLocalDate()))

    fun formatShortTime(time: LocalTime) = UiText.GreetingState((shortTimeFormatter.value as DateTimeFormatter).formatWithLocale(time.toJavaLocalTime()))

    /**
     * Week and year both come from ISO week-based fields. A late-December day that falls in week 1
     * of the next week-based year therefore matches the early-January days of that same week.
     * Comparing the week number alone would treat weeks from different years as equal.
     */
    private infix fun isInCurrentWeek(other: LocalDate): Boolean {
        val weekField = IsoFields.WEEK_OF_WEEK_BASED_YEAR
        val yearField = IsoFields.WEEK_BASED_YEAR
        val otherDate = other.toJavaLocalDate()
        val currentDate = LocalDate.today(TimeZones.amsterdamZone, Clock.System).toJavaLocalDate()
        val otherWeek = otherDate.get(weekField)
        val currentWeek = currentDate.get(weekField)

        return otherWeek == currentWeek && otherDate.get(yearField) == currentDate.get(yearField)
    }

    /**
     * Rebinds the formatter to the locale from localeProvider on every call. A locale change
     * therefore takes effect without rebuilding the cached formatters.
     */
    fun DateTimeFormatter.formatWithLocale(value: TemporalAccessor): String {
        val localizedFormatter = this.withLocale(localeProvider.currentLocale())

        // Strip replacement characters from the formatted text
        return localizedFormatter.format(value).replace("\uFFFD", "")
    }

    /**
     * Each lazy formatter is built on first use and shared by all instances. DateTimeFormatter is
     * immutable, so one instance serves every caller.
     */
    companion object {
        private const val dayNameInDutchPattern = "EE"

        private val dayNameFormatter = lazy { DateTimeFormatter.ofPattern("EEEE") }

        private val longDateFormatter = lazy { DateTimeFormatter.ofPattern("EEEE d MMMM yyyy") }

        private val longDateNoDayNameFormatter = lazy { DateTimeFormatter.ofPattern("d MMMM yyyy") }

        private val shortDayTextFormatter = lazy { DateTimeFormatter.ofPattern("EEE") }

        private val longDayTextFormatter = lazy { DateTimeFormatter.ofPattern("EEEE") }

        private val longTimeFormatter = lazy { DateTimeFormatter.ofPattern("HH:mm:ss") }

        private val isoDateFormatter = lazy { DateTimeFormatter.ISO_LOCAL_DATE }

        private val shortTimeFormatter = lazy { DateTimeFormatter.ofPattern("HH:mm") }

        private val shortDateTimeFormatter = lazy { DateTimeFormatter.ofPattern("d MMM HH:mm") }
    }
}
