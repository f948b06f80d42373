package app.util

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/** The first instant of this date in [zone]. */
fun LocalDate.toInstant(zone: TimeZone): Instant = atStartOfDayIn(zone)
