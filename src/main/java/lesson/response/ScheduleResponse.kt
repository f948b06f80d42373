package lesson.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A day of the schedule: its filter categories, the lessons and the text shown when none match. */
@Serializable
data class ScheduleResponse(
    val filter: ScheduleFilterResponse,
    val lessons: List<LessonResponse>,
    @SerialName("no_results") val noResults: String? = null,
)

@Serializable
data class ScheduleFilterResponse(
    val categories: List<ScheduleCategoryResponse>,
)

@Serializable
data class ScheduleCategoryResponse(
    val category: String,
    val label: String,
    @SerialName("short_label") val shortLabel: String? = null,
    val icon: String? = null,
    @SerialName("bigger_icon") val biggerIcon: String? = null,
    @SerialName("selected") val isSelected: Boolean = false,
)
