/*
 * Runs one action on its argument chosen by kind; the action branches return Unit, while kind 1
 * returns the lesson id.
 */
package app.performance

import app.explore.jaldania2.JaldaNiaResource
import app.lesson2.Lesson

// Single-argument callback whose action is selected by kind.
class EventDispatchFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to a different type, so an argument of the wrong type for the kind
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (p1 as ProgramCallbacks).onNavigationUnavailable()
                Unit
            }
            1 -> (p1 as Lesson).id
            else -> {
                (p1 as JaldaNiaResource).close()
                Unit
            }
        }
}
