package widget.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lesson.response.LessonResponse

/**
 * Response class for the widget state request
 */
@Serializable
@SerialName("nl.syrirel.remote.widget.response.FetchWidgetStateResponse")
data class FetchWidgetStateResponse(
    val text: String?,
    @SerialName("scheduled_class")
    val scheduledClass: LessonResponse?,
)
