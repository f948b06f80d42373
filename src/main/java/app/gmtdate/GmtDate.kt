/*
 * A broken-down GMT date and time that keeps its epoch millisecond timestamp next to the calendar
 * fields.
 */
package app.gmtdate

import java.time.DayOfWeek
import java.time.Month

data class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: DayOfWeek,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GmtDate> {
    /**
     * Ordering looks only at timestamp. The data-class equals still compares every field, so
     * compareTo can return 0 for two values that equals treats as different.
     */
    override fun compareTo(other: GmtDate): Int {
        return timestamp.compareTo(other.timestamp)
    }

    /**
     * The label printed is GMTDate, not the class name.
     */
    override fun toString(): String {
        return "GMTDate(seconds=" + seconds + ", minutes=" + minutes + ", hours=" + hours + ", dayOfWeek=" + dayOfWeek +
            ", dayOfMonth=" + dayOfMonth + ", dayOfYear=" + dayOfYear + ", month=" + month + ", year=" + year +
            ", timestamp=" + timestamp + ")"
    }

    companion object {
        init {
            // Builds the epoch date once when the class is loaded.
            0L.toGmtDate()
        }
    }
}
