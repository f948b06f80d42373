/*
 * Shows a row with a location and an upcoming-lesson amount by handing both to
 * PreviousLessonsComposables.iconRow, with the location passed as its greeting.
 */
package app.lesson4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.UiText

@Composable
fun LocationContent(
    location: UiText,
    upcomingLessonAmount: UiText,
    modifier: Modifier = Modifier,
) {
    PreviousLessonsComposables.iconRow(
        greeting = location,
        amount = upcomingLessonAmount,
        modifier = modifier,
    )
}
