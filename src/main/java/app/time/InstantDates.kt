package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The calendar date of this instant in [zone]. */
fun Instant.toLocalDate(zone: TimeZone): LocalDate = toLocalDateTime(zone).date

/** The wall-clock time of this instant in [zone]. */
fun Instant.toLocalTime(zone: TimeZone): kotlinx.datetime.LocalTime = toLocalDateTime(zone).time
