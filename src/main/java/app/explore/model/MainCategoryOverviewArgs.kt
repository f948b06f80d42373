/*
 * Holds the main category for the overview; the category may be null.
 */
package app.explore.model

import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

data class MainCategoryOverviewArgs(
    val mainCategory: MainCategoryUIModel?
)
