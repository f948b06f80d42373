/*
 * Identifies one completed training by id.
 */
package performance.response

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PerformanceTrainingResponse(
    @SerialName("id")
    val id: String,

    @SerialName("completed_at")
    val completedDate: Instant? = null
)
