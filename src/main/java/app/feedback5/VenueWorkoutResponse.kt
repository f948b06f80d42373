package app.feedback5

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The workout a scan registers at the club; category and subcategory may be null.
 */
@Serializable
data class VenueWorkoutResponse(
    val title: String,
    val category: String?,
    val subcategory: String?,
    @SerialName("start_time") val startTime: Instant,
    @SerialName("end_time") val endTime: Instant
)
