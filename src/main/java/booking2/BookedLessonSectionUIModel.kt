/*
 * Immutable UI data for one titled group of booked lessons shown together.
 */
package booking2

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class BookedLessonSectionUIModel(
    val title: UiText,
    val lessons: ImmutableList<BookedLessonUIModel>,
)
