package app.lesson3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.errordialog.ErrorMessageWithState
import uistate.UiState
import nl.syrirel.R

@Composable
internal fun LessonStateContent(state: UiState, onRetry: () -> Unit) {
    // A list state without a current lesson shows nothing; loading shows the placeholder header.
    when (state) {
        is UiState.ListStateImpl -> state.currentLesson?.let { emptyState(it) }

        is UiState.Error ->
            ErrorMessageWithState(
                error = state.cause,
                title = stringResource(id = R.string.lesson_error),
                onRetry = onRetry
            )

        is UiState.UiLoading -> LessonHeader()
    }
}
