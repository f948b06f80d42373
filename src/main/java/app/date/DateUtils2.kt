package app.date

import app.zone2.AmsterdamTimeZone
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Calendar helpers over kotlinx-datetime instants. */
object DateUtils2 {
    fun toLocalDate(instant: Instant, timeZone: TimeZone): LocalDate =
        instant.toLocalDateTime(timeZone).date

    fun toLocalTime(instant: Instant, timeZone: TimeZone): LocalTime =
        instant.toLocalDateTime(timeZone).time

    /** Whether the instant falls on the clock's current day, in Amsterdam time. */
    fun isToday(instant: Instant, clock: Clock): Boolean {
        val zone = AmsterdamTimeZone.amsterdamZone
        return toLocalDate(instant, zone) == toLocalDate(clock.now(), zone)
    }
}
