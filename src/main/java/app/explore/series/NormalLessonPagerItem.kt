/*
 * Renders one lesson card in a pager. The instance keeps the lesson list, the load state and two
 * callbacks, and invoking it with a page index draws that lesson as a titled tap card with the
 * lesson content inside. A tap opens the lesson and a long press books it.
 */
package app.explore.series

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.lesson.card.LessonCardContent
import app.lesson.ui2.PopularLessonUIModel as PopularLessonUiModel
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.error.ErrorCause
import uistate.UiState
import app.ui3.titledTapCard

class NormalLessonPagerItem(
    private val lessons: PersistentList<PopularLessonUiModel>,
    private val loadState: UiState<Unit, ErrorCause>,
    private val onBookLesson: (PopularLessonUiModel) -> Unit,
    private val onLessonOpen: (PopularLessonUiModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        index: Int,
    ) {
        // The index must lie within lessons, or the lookup throws IndexOutOfBoundsException.
        val item = lessons[index]

        titledTapCard(
            title = item.title,
            imageUrl = item.imageUrl,
            enabled = loadState !is UiState.UiLoading,
            onLongPress = { onBookLesson(item) },
            onTap = { onLessonOpen(item) },
        ) {
            LessonCardContent(item)
        }
    }
}
