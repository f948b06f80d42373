/*
 * Immutable record of one venue check-in with check-in and check-out instants, duration and venue,
 * whose image URL may be null; toString is overridden so the duration prints through
 * Duration.toString.
 */
package history

import kotlinx.datetime.Instant as i
import kotlin.time.Duration

data class HistoryCheckIn(
        val id: String,
        val checkIn: i,
        val checkOut: i,
        val duration: Duration,
        val venueName: String,
        val venueImageUrl: String?
) {
    override fun toString(): String {
        // Prints the duration in its readable form (e.g. 1h 30m).
        val prettyDuration = duration.toString()
        return "HistoryCheckIn(id=$id, checkIn=$checkIn, checkOut=$checkOut, duration=$prettyDuration, venueName=$venueName, venueImageUrl=$venueImageUrl)"
    }
}
