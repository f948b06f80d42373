package app.calendar

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import app.calendar2.NativeCalendarEvent
import app.data.store2.SettingsStore
import app.locale.OptionalValue
import app.logging.Logger as Logger2
import app.session4.DelegatingSessionController

class CalendarEventStore(
    private val resolver: ContentResolver,
    private val permissionChecker: DelegatingSessionController,
    private val eventMapper: CalendarEvents,
) : SettingsStore {

    /**
     * Inserts the event into the primary calendar with a 15-minute alert. Does nothing without
     * permission and throws IllegalStateException when no calendar is found or an insert fails.
     */
    override fun setListener(key: NativeCalendarEvent) {
        if (permissionChecker.isAccepted()) {
            // Insert event
            val eventUri: Uri? = runCatching {
                // Yields null when no visible calendar exists or the event insert returns no URI.
                findPrimaryCalendarId()?.let { calendarId ->
                    // If its not null we insert the event and we set the reminder on 15 minutes.
                    val eventUri = resolver.insert(Events.CONTENT_URI, eventMapper.toContentValues(calendarId, key))
                    // The ID of the row which can be used to update and delete the event later on.
                    val eventID = eventUri?.lastPathSegment?.toLong() ?: return@let null

                    // Minutes before the event for the reminder
                    val time: Int = 15

                    val values = ContentValues()
                    values.put(Reminders.MINUTES, time)
                    // The ID of the event for which we add the reminder.
                    values.put(Reminders.EVENT_ID, eventID)
                    values.put(Reminders.METHOD, Reminders.METHOD_ALERT)
                    val reminderUri: Uri? = resolver.insert(Reminders.CONTENT_URI, values)
                    reminderUri
                }
            }.onFailure {
                Logger2.logError(it)
            }.getOrNull()

            // Also reached when only the reminder insert fails, even though the event row was
            // already written.
            if (eventUri == null) {
                throw IllegalStateException("No calendars found")
            }
        }
    }

    /**
     * Reads all workout events and matches by eventId; null when none match or permission is
     * missing.
     */
    override fun getSetting(id: String): OptionalValue<NativeCalendarEvent?> =
        OptionalValue(getDefault().value?.find { it.eventId == id })

    override fun getDefault(): OptionalValue<List<NativeCalendarEvent>?> {
        if (!permissionChecker.isAccepted()) return OptionalValue(null)

        val projection = arrayOf(
            Events._ID,
            Events.TITLE,
            Events.DTSTART,
            Events.DTEND,
            Events.CUSTOM_APP_URI
        )

        val events: MutableList<NativeCalendarEvent> = mutableListOf()

        // Failures while reading are ignored; whatever was read so far is returned
        runCatching {
            // Matches any custom URI containing "workout", which toContentValues writes for these
            // events.
            resolver.query(
                Events.CONTENT_URI,
                projection,
                "${Events.CUSTOM_APP_URI} LIKE '%workout%'",
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    events += eventMapper.fromCursor(cursor)
                }
            }
        }

        return OptionalValue(events)
    }

    /**
     * Does nothing without permission.
     */
    override fun remove(id: String) {
        val customAppUri = "fff://class/$id"
        if (permissionChecker.isAccepted()) {
            // Remove the event
            val rows = try {
                // use the unique customAppUri to identify the events to delete
                val where = "${Events.CUSTOM_APP_URI} = ?"
                // Every event whose custom URI equals this exact value is deleted.
                resolver.delete(Events.CONTENT_URI, where, arrayOf(customAppUri))
            } catch (t: Throwable) {
                Logger2.logError(t)
                0 // return 0 rows as indicator that no events were deleted
            }
            // Zero rows, from no match or a failed delete, raise IllegalStateException.
            if (rows == 0) {
                error("Error deleting event")
            }
        }
    }

    /**
     * Find the Primary Calendars ID in case there are multiple calendar accounts linked to the device
     * @return [Int?]
     */
    private fun findPrimaryCalendarId(): Int? {
        // Query calendar table
        // Fields to return
        val projection = arrayOf(
            Calendars._ID,
            Calendars.CALENDAR_DISPLAY_NAME,
            Calendars.IS_PRIMARY
        )

        val cursor = if (permissionChecker.isAccepted())
            resolver.query(Calendars.CONTENT_URI, projection, "${Calendars.VISIBLE} = 1", null, null)
        else
            null

        // If we have a cursor
        return cursor?.use {
            // Stays null when no visible calendar exists.
            var calendarId: Int? = null
            // Check if it has rows
            if (it.moveToFirst()) {
                do {
                    // Set the calendar ID; without a primary calendar the last visible one remains.
                    calendarId = it.getInt(it.getColumnIndex(Calendars._ID))

                    // Break the loop if this is the primary calendar
                    if (it.getInt(it.getColumnIndex(Calendars.IS_PRIMARY)) == 1) {
                        break
                    }
                } while (it.moveToNext())
            }
            calendarId
        }
    }
}
