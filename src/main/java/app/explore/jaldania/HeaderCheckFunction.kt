/*
 * Adapts the controller's isHeader check into an (Int) -> Boolean that answers for an adapter
 * position.
 */
package app.explore.jaldania

import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController

internal class HeaderCheckFunction(
    private val controller: JaldaNiaDetailsController,
) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean = controller.isHeader(position)
}
