/*
 * Callback that forwards the chosen goal option to onItemClick's setState, and ignores the click
 * when onItemClick is null.
 */
package app.page

import app.ui.ItemActions
import performance.model.PerformanceGoalOption

class ItemClickHandler(
    val onItemClick: ItemActions?
) : (PerformanceGoalOption) -> Unit {
    override operator fun invoke(it: PerformanceGoalOption) {
        onItemClick?.setState(it)
    }
}
