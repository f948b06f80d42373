/*
 * Chooses what to draw for each lesson state. Data that is present goes to emptyState, while null
 * data draws nothing. An error shows a message with retry, and loading shows LessonHeader.
 */
package app.lesson3

import androidx.compose.runtime.Composable
import app.errordialog.ErrorMessageWithState
import awards.toErrorCause
import app.lessons.CurrentLessonUIModel
import uistate.UiState

@Composable
internal fun LessonStateContent(state: UiState<CurrentLessonUIModel?, Throwable>, onRetry: () -> Unit) {
    when (state) {
        is UiState.ListStateImpl -> state.data?.let { emptyState(it) }

        is UiState.UiError ->
            ErrorMessageWithState(
                errorCause = state.cause.toErrorCause(),
                onRetry = onRetry
            )

        is UiState.UiLoading -> LessonHeader()
    }
}
