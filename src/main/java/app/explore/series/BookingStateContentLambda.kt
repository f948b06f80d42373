/*
 * Holds the popular-lessons list state, the booking state and the callbacks, then hands them on
 * when invoked. Its composable invoke passes every field, in the order it was given, to
 * PopularLessonsStateContent.
 */
package app.explore.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorCause
import app.lesson.ui2.PopularLessonUIModel as PopularLessonUiModel
import uistate.UiState
import kotlinx.collections.immutable.ImmutableList

class BookingStateContentLambda(
    val state: UiState<ImmutableList<PopularLessonUiModel>, ErrorCause>,
    val bookingState: UiState<Unit, ErrorCause>,
    val onLesson: (PopularLessonUiModel) -> Unit,
    val onBookLesson: (PopularLessonUiModel) -> Unit,
    val onShowAll: () -> Unit,
    val onRetry: () -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // The argument order must match the parameter order exactly, because the two UiState
        // values and the four callbacks are passed by position.
        PopularLessonsStateContent(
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
