package app.calendar2

import f8.i

data class NativeCalendarEvent(
    val title: String,
    val startDateTime: Long,
    val endDateTime: Long,
    val id: String?,
    val type: String?,
) {
  /**
   * Only the two timestamps are kept; title, id and type are dropped.
   */
  fun toCalendarEventRange(): CalendarEvent {
    val start = i.a(startDateTime)
    val end = i.a(endDateTime)
    return CalendarEvent(start, end)
  }
}
