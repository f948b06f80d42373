package app.calendar

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract.Events
import app.calendar2.NativeCalendarEvent
import java.util.TimeZone

class CalendarEvents {

    /**
     * Reads the cursor's current row, which must include the projected columns read here.
     */
    fun fromCursor(cursor: Cursor): NativeCalendarEvent =
        with(cursor) {
            val uri = Uri.parse(getString(getColumnIndex(Events.CUSTOM_APP_URI)))
            NativeCalendarEvent(
                title = getString(getColumnIndex(Events.TITLE)),
                startDateTime = getLong(getColumnIndex(Events.DTSTART)),
                endDateTime = getLong(getColumnIndex(Events.DTEND)),
                eventId = uri.lastPathSegment,
                eventType = "workout",
            )
        }

    fun toContentValues(
        calendarId: Int,
        event: NativeCalendarEvent,
    ): ContentValues = ContentValues().apply {
        // The ID of the calendar to which this event will be added.
        put(Events.CALENDAR_ID, calendarId)

        // The title of this calendar event.
        put(Events.TITLE, event.title)

        // The start time the event in milliseconds since the epoch.
        put(Events.DTSTART, event.startDateTime)
        // Marks the event as having reminders; the store inserts a 15-minute alert right after the
        // event.
        put(Events.HAS_ALARM, 1)

        // The end time of the event in milliseconds since the epoch.
        put(Events.DTEND, event.endDateTime)

        // The event's time zone.
        put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        // Custom values to allow us to delete the events later on
        put(Events.CUSTOM_APP_URI, "fff://${event.eventType}/${event.eventId}")
    }
}
