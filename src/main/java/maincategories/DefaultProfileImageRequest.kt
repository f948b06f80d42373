package maincategories

import app.recyclerview.GridEpoxyRecyclerView
import app.ui.model.ConstraintAttributes
import nl.syrirel.app.R
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

/**
 * The main categories grid of the explore list: lays the grid out when it is bound, with or
 * without its categories, and hands a clicked category on.
 */
internal class DefaultProfileImageRequest(private val onCategorySelected: (MainCategoryUIModel) -> Unit) {

    fun onCategoryClicked(category: MainCategoryUIModel) = onCategorySelected(category)

    fun onGridBound(grid: GridEpoxyRecyclerView) {
        grid.constraints = GRID_CONSTRAINTS
    }

    /** The placeholders take the same layout, so the grid does not move when the data comes. */
    fun onLoadingGridBound(grid: GridEpoxyRecyclerView) = onGridBound(grid)

    companion object {
        private val GRID_CONSTRAINTS = ConstraintAttributes(
            topPadding = R.dimen.spacing_vertical,
            bottomPadding = R.dimen.spacing_vertical,
            startPadding = R.dimen.gutter_horizontal,
            endPadding = R.dimen.gutter_horizontal,
            itemSpacing = R.dimen.gutter_horizontal,
        )
    }
}
