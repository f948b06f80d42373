/*
 * Forwards each emitted item list to the fragment's controller, which is read from the fragment on
 * every call.
 */
package app.explore.jaldania

import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment

class ItemsConsumer(
    private val fragment: JaldaNiaDetailsFragment,
) : (List<Any>) -> Unit {

    override fun invoke(p0: List<Any>) {
        fragment.controller.setItems(p0)
    }
}
