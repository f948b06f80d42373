/*
 * Deserializes one previous-lesson entry that pairs a venue with a scheduled class type and its
 * class_count integer.
 */
package valmevio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SinglePreviousLessonResponse(
    @SerialName("venue")
    val venue: VenueResponse,
    @SerialName("scheduled_class_type")
    val classType: ScheduledClassTypeResponse,
    @SerialName("class_count")
    val classCount: Int,
)
