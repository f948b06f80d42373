package app.explore.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lesson.ui2.PopularLessonUiModel
import uistate.UiState

/**
 * Captures the state, booking state and callbacks so PopularLessonsStateContent can be drawn later
 * through a parameterless invoke.
 */
class BookingStateContentLambda(
    val state: UiState<*>,
    val bookingState: UiState<*>,
    val onLesson: (PopularLessonUiModel) -> Unit,
    val onBookLesson: (PopularLessonUiModel) -> Unit,
    val onShowAll: () -> Unit,
    val onRetry: () -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // onLesson and onBookLesson share a type, as do onShowAll and onRetry, so a swapped
        // position here still compiles.
        PopularLessonsComposables.PopularLessonsStateContent(
            state,
            bookingState,
            onLesson,
            onBookLesson,
            onShowAll,
            onRetry,
            modifier
        )
    }
}
