/*
 * Picks what the lesson screen shows from the alternatives list state: an error with a retry
 * button, a spinner with a caption, or the lesson picker once the list has loaded. Switching
 * between these three branches crossfades. The current-lesson state and the retry callback reach
 * the picker unchanged, but only in the loaded branch.
 */
package app.lesson.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.errordialog.ErrorMessageWithState
import app.theme2.Spacing
import app.theme2.ThemeLocals.dimensLocal
import app.theme2.ThemeLocals.typographyLocal
import awards.toErrorCause
import androidx.compose.animation.Crossfade
import app.lessons.CurrentLessonUIModel
import app.error.ErrorCause
import lesson.model.AlternativeLessonUIModel
import option.OptionItem.Selectable as OptionItem
import uistate.UiState

@Composable
fun LessonScreen(
  currentLessonState: UiState<CurrentLessonUIModel?, Throwable>,
  uiState: UiState<kotlinx.collections.immutable.ImmutableList<OptionItem<AlternativeLessonUIModel>>, Throwable>,
  onSelect: (OptionItem<AlternativeLessonUIModel>) -> Unit,
  onRetry: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Only the list state drives the fade, so a change in currentLessonState recomposes the picker
  // without one. The error and loading branches share the same vertical padding and navigation-bar
  // inset so they sit in the same area.
  Crossfade(targetState = uiState, modifier = modifier) { state ->
    when (state) {
      is UiState.UiError -> ErrorContent(
        error = state.cause.toErrorCause(),
        onRetry = onRetry,
        modifier = Modifier
          .padding(vertical = Spacing.spacing88)
          .navigationBarsPadding()
      )

      is UiState.UiLoading -> LoadingContent(
        modifier = Modifier
          .padding(vertical = Spacing.spacing88)
          .navigationBarsPadding()
          .fillMaxWidth()
      )

      is UiState.ListStateImpl -> LessonPicker(
        currentLessonState = currentLessonState,
        lessons = state.data,
        onSelect = onSelect,
        onRetry = onRetry,
        modifier = Modifier.fillMaxWidth()
      )
    }
  }
}

/**
 * Needs an already-mapped ErrorCause and only adds the retry button label to it.
 */
@Composable
fun ErrorContent(
  error: ErrorCause,
  onRetry: () -> Unit,
  modifier: Modifier = Modifier
){
  // onRetry is passed through unchanged, so the button calls the same callback the screen
  // received.
  ErrorMessageWithState(
    errorCause = error,
    buttonText = stringResource(2132017870),
    onRetry = onRetry,
    modifier = modifier
  )
}

@Composable
fun LoadingContent(modifier: Modifier = Modifier){
  // Centers the spinner and caption inside whatever size the caller's modifier gives. LessonScreen
  // passes full width with vertical padding.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    CircularProgressIndicator(color = dimensLocal.current.primary500)
    // The caption text comes from a string resource and sits below the spinner with top padding.
    Text(
      text = stringResource(2132018044),
      modifier = Modifier.padding(top = Spacing.spacing16),
      color = dimensLocal.current.neutral700,
      style = typographyLocal.current.body1
    )
  }
}
