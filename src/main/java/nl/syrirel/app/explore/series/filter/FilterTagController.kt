/*
 * Renders the series filters as tag items, one per filter, with each item's id taken from the
 * filter's title.
 */
package nl.syrirel.app.explore.series.filter

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.TypedEpoxyController
import explore.ExploreSeriesFilters
import models.exploreSeriesTagFilterItemView

@StabilityInferred(parameters = 1)
class FilterTagController(private val onFilterClicked: (List<ExploreSeriesFilters>) -> Unit) :
    TypedEpoxyController<List<ExploreSeriesFilters>>() {
    override fun buildModels(data: List<ExploreSeriesFilters>?) {
        val filters = data ?: emptyList()
        filters.forEachIndexed { i, seriesFilter ->
            exploreSeriesTagFilterItemView {
                id(seriesFilter.title)
                model(seriesFilter)
                onFilterClicked {
                    // A tap copies the list and flips only the tapped filter's isSelected. It
                    // reports the new list to the callback and then rebuilds from it. For example,
                    // tapping index 1 of [A, B selected, C] gives [A, B unselected, C].
                    val mutableData = filters.toMutableList()
                    mutableData[i] = seriesFilter.copy(isSelected = !seriesFilter.isSelected)
                    this@FilterTagController.onFilterClicked(mutableData)
                    setData(mutableData)
                }
            }
        }
    }

}
