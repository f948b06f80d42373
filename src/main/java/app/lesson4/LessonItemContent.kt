/*
 * Composable card content that shows a lesson's venue name and upcoming lesson amount as two icon
 * labels through iconRow.
 */
package app.lesson4

import androidx.compose.runtime.Composable
import app.ui.text.UiText
import lesson.previous.PreviousLessonUIModel

class LessonItemContent(
    private val lesson: PreviousLessonUIModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        iconRow(
            greeting = UiText.Plain(lesson.venue.name),
            amount = lesson.upcomingLessonAmount,
        )
    }
}
