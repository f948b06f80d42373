package app.calendar2

import f8.i
import java.io.Serializable

/**
 * Writing this object only works if i values are serializable too; otherwise it throws
 * NotSerializableException.
 */
data class CalendarEvent(
    val start: i,
    val end: i,
) : Serializable
