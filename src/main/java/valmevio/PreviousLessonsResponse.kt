/*
 * Decodes the JSON object whose scheduled_class_types array holds the previous lesson entries.
 */
package valmevio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreviousLessonsResponse(
    @SerialName("scheduled_class_types")
    val previousLessons: List<SinglePreviousLessonResponse>,
)
