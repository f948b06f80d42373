/*
 * Function class whose index selects the mapping: a lesson to Unit, a Measured to its measured
 * height, or a Float to a new CollapsingToolbarState.
 */
package app.booking

import androidx.compose.ui.layout.Measured
import app.composables.CollapsingToolbarState
import booking2.BookedLessonUIModel as BookedLesson

internal class MappedLambda(
    internal val index: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? =
        when (index) {
            0 -> {
                // Only the cast runs, and a non-lesson value throws ClassCastException.
                value as BookedLesson
                Unit
            }

            1 -> (value as Measured).measuredHeight

            else -> CollapsingToolbarState(value as Float)
        }
}
