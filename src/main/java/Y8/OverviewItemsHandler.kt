/*
 * Takes each emitted value, casts it to a list and passes it to the fragment's controller as its
 * items.
 */
package Y8

import kotlin.coroutines.Continuation
import nl.syrirel.app.explore.jaldania.JaldaNiaOverviewFragment

class OverviewItemsHandler(private val fragment: JaldaNiaOverviewFragment) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(value: Any?, continuation: Continuation<Unit>): Any? {
        fragment.controller.setItems(value as List<Any?>)
        return Unit
    }
}
