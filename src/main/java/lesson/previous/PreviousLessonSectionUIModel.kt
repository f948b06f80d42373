/*
 * Groups previous lesson entries with a flag that controls the tooltip.
 */
package lesson.previous

import androidx.compose.runtime.Immutable

@Immutable
data class PreviousLessonSectionUIModel(
    val lessons: kotlinx.collections.immutable.ImmutableList<PreviousLessonUIModel>,
    val showTooltip: Boolean,
)
