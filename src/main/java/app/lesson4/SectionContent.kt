/*
 * Renders a section's lesson list through PreviousLessonsComposables.lessonList. It passes on
 * unchanged the lesson callback, which takes a PreviousLessonUIModel, and the tooltip dismissal
 * callback.
 */
package app.lesson4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import lesson.previous.PreviousLessonSectionUIModel
import lesson.previous.PreviousLessonUIModel

@Composable
fun SectionContent(
    section: PreviousLessonSectionUIModel,
    onLesson: (PreviousLessonUIModel) -> Unit,
    onTooltipDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PreviousLessonsComposables.lessonList(
        section = section,
        onLesson = onLesson,
        onTooltipDismissed = onTooltipDismissed,
        modifier = modifier,
    )
}
