package dates

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

/**
 * Today's date in timeZone, read from clock.
 */
fun LocalDate.Companion.today(timeZone: TimeZone, clock: Clock): LocalDate = clock.todayIn(timeZone)

fun LocalDate.isToday(timeZone: TimeZone, clock: Clock = Clock.System): Boolean =
    this == LocalDate.today(timeZone, clock)

fun LocalDate.isSameDay(other: LocalDate): Boolean = this == other

/** The first day of the current month in timeZone, read from clock. */
fun LocalDate.Companion.currentMonth(timeZone: TimeZone, clock: Clock): LocalDate =
    today(timeZone, clock).normalize()

/** The first day of this date's month. */
fun LocalDate.normalize(): LocalDate = LocalDate(year, month, 1)

/** The same day [months] months back. */
fun LocalDate.shiftMonths(months: Int): LocalDate = minus(months, DateTimeUnit.MONTH)

/** The first day of the month this instant falls in, in timeZone. */
fun Instant.toMonth(timeZone: TimeZone): LocalDate = toLocalDateTime(timeZone).date.normalize()
