package app.datetime

import app.zone2.AmsterdamTimeZone
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * This instant as date and time on the wall clock of zone.
 */
fun Instant.toZoned(zone: TimeZone): LocalDateTime = toLocalDateTime(zone)

/**
 * Whether this instant falls on today's date, in zone (Amsterdam unless given), as clock tells it.
 */
fun Instant.isSameDay(clock: Clock, zone: TimeZone = AmsterdamTimeZone.amsterdamZone): Boolean =
    toZoned(zone).date == clock.now().toZoned(zone).date

/**
 * The calendar date of this instant in zone.
 */
fun Instant.atZone(zone: TimeZone): LocalDate = toZoned(zone).date
