/*
 * Carries an event's title, id, type and epoch-millisecond bounds, and turns those bounds into a
 * CalendarEventRange of instants.
 */
package app.calendar2

import kotlinx.datetime.Instant

data class NativeCalendarEvent(
    val title: String,
    val startDateTime: Long,
    val endDateTime: Long,
    val eventId: String?,
    val eventType: String?,
) {
  fun toCalendarEventRange(): CalendarEventRange {
    val start = Instant.fromEpochMilliseconds(startDateTime)
    val end = Instant.fromEpochMilliseconds(endDateTime)
    return CalendarEventRange(start, end)
  }
}
