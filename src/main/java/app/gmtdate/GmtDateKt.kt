/*
 * Converts epoch milliseconds into a GmtDate by reading each field from a Calendar fixed to the
 * GMT zone and the root locale.
 */
package app.gmtdate

import java.time.DayOfWeek
import java.time.Month
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@JvmField
val GMT_ZONE: TimeZone = TimeZone.getTimeZone("GMT")

/**
 * A null receiver leaves the calendar at the current time, so the result describes now.
 */
fun Long?.toGmtDate(): GmtDate {
    val instance = Calendar.getInstance(GMT_ZONE, Locale.ROOT)
    if (this != null) {
        instance.setTimeInMillis(this)
    }
    // The GMT zone has zero zone and daylight offsets, so the stored timestamp equals the
    // calendar's millisecond time.
    val timestampOffset = instance.get(Calendar.DST_OFFSET) + instance.get(Calendar.ZONE_OFFSET)
    return GmtDate(
        instance.get(Calendar.SECOND),
        instance.get(Calendar.MINUTE),
        instance.get(Calendar.HOUR_OF_DAY),
        DayOfWeek.values()[(instance.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7],
        instance.get(Calendar.DAY_OF_MONTH),
        instance.get(Calendar.DAY_OF_YEAR),
        Month.values()[instance.get(Calendar.MONTH)],
        instance.get(Calendar.YEAR),
        instance.getTimeInMillis() + timestampOffset
    )
}
