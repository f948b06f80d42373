package app.booking

import androidx.compose.runtime.MutableState
import booking2.BookedLessonSectionUIModel as BookedLessonSection

internal class VisibleSectionsProvider(
    val canExpand: Boolean,
    val truncatedSections: M7.b_2<BookedLessonSection>,
    val sections: M7.b_2<BookedLessonSection>,
    val expandedState: MutableState<Boolean>,
) : () -> M7.b_2<BookedLessonSection> {
    override fun invoke(): M7.b_2<BookedLessonSection> =
        when {
            // Shows the truncated list only while collapsed and expandable, which is exactly when
            // ExpandCondition returns true.
            expandedState.value || !canExpand -> sections
            else -> truncatedSections
        }
}
