package dates

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/** The date the given number of days later (earlier when negative). */
fun LocalDate.shift(days: Int): LocalDate = plus(days, DateTimeUnit.DAY)

/** The last date on or before this one that falls on firstDay: the start of its week. */
fun LocalDate.startOfWeek(firstDay: DayOfWeek): LocalDate =
    minus((dayOfWeek.ordinal - firstDay.ordinal + 7) % 7, DateTimeUnit.DAY)
