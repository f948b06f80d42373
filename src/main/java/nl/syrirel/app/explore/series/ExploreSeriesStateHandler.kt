/*
 * Copies one explore-series snapshot into the fragment's Epoxy controllers and title. Filters
 * always reach the tag controller. Recommendations only replace the data of their controller when
 * some exist, but their row visibility is set either way.
 */
package nl.syrirel.app.explore.series

import explore.ExploreSeriesElements
import nl.syrirel.R

/**
 * Renders an explore-series snapshot into the fragment: filter tags, recommendations,
 * the main series list and the title count.
 */
class ExploreSeriesStateHandler(private val fragment: ExploreSeriesFragment) :
    suspend (ExploreSeriesElements?) -> Unit {

    override suspend fun invoke(state: ExploreSeriesElements?) {
        // A null snapshot changes nothing, so the screen keeps whatever the previous state or
        // UiState left on it.
        if (state != null) {
            with(fragment) {
                filterTagController.setData(state.filters)

                val recommendations = state.recommendations
                // With an empty list the recommendations controller keeps its loading flag and old
                // data, and the row is hidden instead.
                if (recommendations.isNotEmpty()) {
                    seriesRecommendationsController.setLoading(false)
                    seriesRecommendationsController.setData(recommendations)
                }
                setRecommendationsVisible(recommendations.isNotEmpty())

                exploreSeriesController.setLoading(false)
                exploreSeriesController.setData(state.items)
                // The item count is both the plural quantity and its argument: 3 items pick the
                // quantity-3 plural, formatted with "3".
                binding.titleText.text = resources.getQuantityString(
                    R.plurals.explore_series_list_title_count,
                    state.items.size,
                    state.items.size.toString(),
                )
            }
        }
    }
}
