/*
 * Bundles a target and an argument into a plain function object and chooses which call to make
 * from index when it is invoked.
 */
package app.booking

import android.view.View
import booking2.BookedLessonUIModel as BookedLesson
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment

internal class ClickAction(
    internal val index: Int,
    internal val receiver: Any?,
    internal val argument: Any?,
) : () -> Unit {
    override operator fun invoke() {
        // Index 0 expects a lesson handler and a lesson. Any other index expects a debug fragment
        // and a View. A mismatched type throws ClassCastException when invoked.
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = receiver as (BookedLesson) -> Unit
                onClick(argument as BookedLesson)
            }
            else ->
                DebugPlaygroundFragment.runDebugAction(
                    receiver as DebugPlaygroundFragment,
                    argument as View,
                    21,
                )
        }
    }
}
