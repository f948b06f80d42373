/*
 * Carries a series UI model that may be null, so readers must handle its absence.
 */
package app.explore3

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

data class ExploreSeriesDetailsArgs(
    val series: ExploreSeriesUIModel?
)
