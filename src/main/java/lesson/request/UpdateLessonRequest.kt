package lesson.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of the PUT that moves a booking from one lesson to another. */
@Serializable
data class UpdateLessonRequest(
    @SerialName("old_id") val oldId: String,
    @SerialName("new_id") val newId: String,
)
