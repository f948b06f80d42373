package dates

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * Today's date in timeZone, read from clock.
 */
fun LocalDate.Companion.today(timeZone: TimeZone, clock: Clock): LocalDate = clock.todayIn(timeZone)

fun LocalDate.isToday(timeZone: TimeZone, clock: Clock = Clock.System): Boolean =
    this == LocalDate.today(timeZone, clock)

fun LocalDate.isSameDay(other: LocalDate): Boolean = this == other
