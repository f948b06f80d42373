package app.feedback5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Texts the backend writes for a venue's crowd chart: how busy it is now, the utilization as a
 * label, and when the venue opens next.
 */
@Serializable
data class VenueLabelResponse(
    val currently: String,
    @SerialName("utilization_now")
    val utilizationNow: String? = null,
    @SerialName("open_time")
    val openTime: String,
)
