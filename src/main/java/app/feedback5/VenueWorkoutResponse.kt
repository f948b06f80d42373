package app.feedback5

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The workout a QR scan at a machine or class started, with its times.
 */
@Serializable
data class VenueWorkoutResponse(
    @SerialName("title") val title: String,
    @SerialName("category") val category: String?,
    @SerialName("subcategory") val subcategory: String?,
    @SerialName("start_time") val startTime: Instant,
    @SerialName("end_time") val endTime: Instant,
)
