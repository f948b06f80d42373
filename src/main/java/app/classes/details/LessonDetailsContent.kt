/*
 * Picks what to show from a UiState. An error shows a padded message, loading shows a full-width
 * indicator, and loaded data is handed to the overload that lays out the lesson. The callbacks and
 * availability flag pass through unchanged to that overload. The error and loading branches ignore
 * them.
 */
package app.classes.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.errordialog.ErrorMessageWithState
import option.OptionItem
import rating.RatingItem
import awards.toErrorCause
import specialist.LoadingIndicator
import nl.syrirel.presentation.training.classes.details.model.LessonDetailsUIModel
import app.theme2.Spacing
import uistate.UiState

/**
 * Shows an error, a loading indicator or the lesson details for the given state.
 */
@Composable
internal fun LessonDetailsContent(
    uiState: UiState<LessonDetailsUIModel, Throwable>,
    isAvailable: Boolean,
    onBookClick: () -> Unit,
    onCancelClick: () -> Unit,
    onChangeTimeClick: () -> Unit,
    onSuccess: (OptionItem.Selectable<Int>) -> Unit,
    onError: (Int, RatingItem) -> Unit
) {
    when (uiState) {
        is UiState.UiError -> {
            // Maps the Throwable to an error cause before display. The 88dp vertical padding
            // centres the message within a full-width area.
            ErrorMessageWithState(
                errorCause = uiState.cause.toErrorCause(),
                modifier = Modifier
                    .padding(vertical = Spacing.spacing88)
                    .fillMaxWidth()
            )
        }

        is UiState.UiLoading -> LoadingIndicator(modifier = Modifier.fillMaxWidth())

        is UiState.ListStateImpl<*> -> {
            // The data is cast to LessonDetailsUIModel, so a list state holding another type
            // throws ClassCastException. The call resolves to the overload that takes the model
            // and a modifier.
            LessonDetailsContent(
                uiState.data as LessonDetailsUIModel,
                isAvailable,
                onBookClick,
                onCancelClick,
                onChangeTimeClick,
                onSuccess,
                onError,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
