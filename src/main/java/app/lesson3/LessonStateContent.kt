package app.lesson3

import androidx.compose.runtime.Composable
import app.errordialog.ErrorMessageWithState
import app.error.ErrorCause
import app.lessons.CurrentLessonUIModel
import uistate.UiState

@Composable
internal fun LessonStateContent(state: UiState<CurrentLessonUIModel?, ErrorCause>, onRetry: () -> Unit) {
    // A list state without a current lesson shows nothing; loading shows the placeholder header.
    when (state) {
        is UiState.ListStateImpl -> state.data?.let { emptyState(it) }

        is UiState.UiError ->
            ErrorMessageWithState(
                errorCause = state.cause,
                onRetry = onRetry
            )

        is UiState.UiLoading -> LessonHeader()
    }
}
