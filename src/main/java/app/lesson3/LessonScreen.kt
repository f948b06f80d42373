/*
 * Draws the current lesson state inside Crossfade, which passes each target state and the retry
 * callback on to LessonStateContent.
 */
package app.lesson3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorCause
import app.lessons.CurrentLessonUIModel
import uistate.UiState
import app.ui.crossfade.Crossfade

@Composable
internal fun renderLesson(
    currentLesson: UiState<CurrentLessonUIModel?, Throwable>,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {

    Crossfade(
        targetState = currentLesson,
        modifier = modifier,
    ) { state ->
        LessonStateContent(state, onRetry)
    }
}
