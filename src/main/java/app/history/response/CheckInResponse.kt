/*
 * Describes one check-in decoded with kotlinx.serialization, with check-in and check-out times as
 * Instants and a nested venue.
 */
package app.history.response

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckInResponse(
    @SerialName("id")
    val id: String,
    @SerialName("checkin_at")
    val checkInAt: Instant,
    @SerialName("checkout_at")
    val checkOutAt: Instant,
    @SerialName("duration_seconds")
    val durationSeconds: Int,
    val venue: CheckInVenueResponse,
)
