/*
 * Shows the two lines under a lesson card's title: first the start date and time, then the
 * location. Each value is turned into text with textFor and drawn in the theme's subtitle style.
 */
package app.lesson.card

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lesson.ui2.PopularLessonUIModel
import app.theme2.ThemeLocals
import app.ui.text.textFor

/** The lines under a lesson card's title: when the lesson starts and where. */
@Composable
fun LessonCardContent(lesson: PopularLessonUIModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = lesson.startDateTime.textFor(), style = ThemeLocals.typographyLocal.current.subtitleStyle)
        Text(text = lesson.location.textFor(), style = ThemeLocals.typographyLocal.current.subtitleStyle)
    }
}
