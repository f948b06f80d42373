/*
 * Kinds 0 and 1 both log a throwable, kind 2 returns the sorter's result for a list, and any other
 * kind pushes a list into the fragment's controller; the continuation is never read.
 */
package app.performance

import lesson.LessonSorter
import app.util.Logger2
import kotlin.coroutines.Continuation
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment

// Callback whose argument and target are selected by kind.
class MainCategoryItemsFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Continuation<*>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Continuation<*>): Any? =
        when (kind) {
            0 -> {
                (receiver as Logger2).error(p1 as Throwable)
                Unit
            }
            1 -> {
                (receiver as Logger2).error(p1 as Throwable)
                Unit
            }
            // Only this branch returns something other than Unit.
            2 -> (receiver as LessonSorter).sort(p1 as List<Nothing>)
            else -> {
                // The cast checks only that p1 is a List, because element types are erased and are
                // not verified here.
                val summaries = p1 as List<Nothing>
                val fragment = receiver as MainCategoryOverviewFragment
                fragment.controller.setItems(summaries)
                Unit
            }
        }
}
