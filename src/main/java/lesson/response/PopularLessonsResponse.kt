package lesson.response

import kotlinx.serialization.Serializable

/** Recommendations body with the popular group lessons at its top level. */
@Serializable
data class PopularLessonsResponse(
    val lessons: List<LessonResponse> = emptyList(),
)
