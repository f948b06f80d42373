/*
 * Pairs a start and end instant for one event, as a Serializable.
 */
package app.calendar2

import kotlinx.datetime.Instant
import java.io.Serializable

data class CalendarEventRange(
    val start: Instant,
    val end: Instant,
) : Serializable
