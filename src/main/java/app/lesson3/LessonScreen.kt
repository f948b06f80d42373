package app.lesson3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uistate.UiState
import app.ui.crossfade.Crossfade

@Composable
internal fun renderLesson(
    currentLesson: UiState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Any unequal new UiState, not only a change of kind, starts a fade.
    Crossfade(
        targetState = currentLesson,
        modifier = modifier,
    ) { state ->
        LessonStateContent(state, onRetry)
    }
}
