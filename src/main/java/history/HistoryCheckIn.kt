package history

import f8.i
import K7.a_2

/**
 * Only toString is overridden, so equality and hashCode still use the raw duration value.
 */
data class HistoryCheckIn(
        val id: String,
        val checkIn: i,
        val checkOut: i,
        val duration: Long,
        val venueName: String,
        val venueImageUrl: String?
) {
    override fun toString(): String {
        // Prints the duration through a_2.n instead of the raw Long.
        val prettyDuration = a_2.n(duration)
        return "HistoryCheckIn(id=$id, checkIn=$checkIn, checkOut=$checkOut, duration=$prettyDuration, venueName=$venueName, venueImageUrl=$venueImageUrl)"
    }
}
