/*
 * Bundles the recommended series, the available filters and the listed series into one immutable
 * value.
 */
package explore

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

data class ExploreSeriesElements(
    val recommendations: List<ExploreSeriesUIModel>,
    val filters: List<ExploreSeriesFilters>,
    val items: List<ExploreSeriesUIModel>,
)
