/*
 * Chooses which section list to show. It returns the full sections when expandedState is true or
 * expansion is not allowed, and truncatedSections otherwise; expandedState is read again on every
 * call.
 */
package app.booking

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.ImmutableList
import booking2.BookedLessonSectionUIModel as BookedLessonSection

internal class VisibleSectionsProvider(
    val canExpand: Boolean,
    val truncatedSections: ImmutableList<BookedLessonSection>,
    val sections: ImmutableList<BookedLessonSection>,
    val expandedState: MutableState<Boolean>,
) : () -> ImmutableList<BookedLessonSection> {
    override fun invoke(): ImmutableList<BookedLessonSection> =
        when {
            expandedState.value || !canExpand -> sections
            else -> truncatedSections
        }
}
