/*
 * Holds the booking state, an already-loaded lesson list, the lesson callbacks and a modifier. Its
 * composable invoke passes them all to PopularLessonList.
 */
package app.explore.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorCause
import app.lesson.ui2.PopularLessonUIModel as PopularLessonUiModel
import uistate.UiState
import kotlinx.collections.immutable.ImmutableList

class LessonsContentLambda(
    val bookingState: UiState<Unit, ErrorCause>,
    val lessons: ImmutableList<PopularLessonUiModel>,
    val onLesson: (PopularLessonUiModel) -> Unit,
    val onBookLesson: (PopularLessonUiModel) -> Unit,
    val onShowAll: () -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // There is no retry callback and no lesson UiState here: the list has already loaded, so
        // only booking can still be pending or fail.
        PopularLessonList(
            bookingState,
            lessons,
            onLesson,
            onBookLesson,
            onShowAll,
            modifier
        )
    }
}
