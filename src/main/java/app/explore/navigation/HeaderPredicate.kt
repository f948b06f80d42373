/*
 * Lets a position check be passed as a plain function.
 */
package app.explore.navigation

import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController

internal class HeaderPredicate(
    private val controller: MainCategoryOverviewController
) : (Int) -> Boolean {
    /**
     * Each call asks the controller at call time, so the result follows the controller's current
     * list.
     */
    override fun invoke(position: Int): Boolean = controller.isHeader(position)
}
