/*
 * Holds a venue's projected utilization: an open flag, hour-keyed data points and labels.
 */
package app.feedback5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProjectedUtilizationResponse(
    @SerialName("is_open")
    val isOpen: Boolean,
    val data: List<TimestampDataResponse>,
    val labels: VenueLabelResponse
)
