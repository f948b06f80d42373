package launcher

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/**
 * The device's calendar, as the launcher's host has none: a calendar provider with one visible,
 * primary calendar and the events and reminders that apps write into it, kept in memory for the run.
 */
class DeviceCalendar : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path creates an in-memory database, so rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, isPrimary INTEGER, visible INTEGER)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, dtstart INTEGER, dtend INTEGER, hasAlarm INTEGER, eventTimezone TEXT, customAppUri TEXT)")
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)")
        // As the first row, this calendar gets _id 1.
        db.execSQL("INSERT INTO calendars (calendar_displayName, isPrimary, visible) VALUES ('Personal', 1, 1)")
        return true
    }

    /**
     * For example, a URI with the path events/5 maps to the events table.
     */
    private fun table(uri: Uri) = uri.pathSegments.first()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        db.query(table(uri), projection, selection, args, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val id = db.insert(table(uri), null, values)
        // SQLite's insert returns -1 on failure, which becomes null; otherwise the new id is
        // appended, so an insert into a URI ending in events returns one ending in events/3.
        return if (id < 0) null else ContentUris.withAppendedId(uri, id)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(table(uri), selection, args)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(table(uri), values, selection, args)

    override fun getType(uri: Uri): String? = null
}
