package lesson.previous

import androidx.compose.runtime.Immutable

@Immutable
data class PreviousLessonSectionUIModel(
    val lessons: M7.b_2<PreviousLessonUIModel>,
    val showTooltip: Boolean,
)
