/*
 * Reads every filter from the series store and returns them in a new list ordered by the
 * class-to-rank map that SortingOrderHolder provides.
 */
package filter

import app.filter2.Filter
import app.filter2.FilterOrderComparator
import app.filter2.FilterUtils
import explore.series.data.SeriesLocalStore

class GetAvailableMainCategoryTrainingFilters(
    private val categoryRepository: SeriesLocalStore,
    private val sorter: FilterUtils,
    private val sortingState: SortingOrderHolder,
) {

    suspend operator fun invoke(): List<Filter> {
        val all = categoryRepository.getDatabase()
        return all.sortedWith(FilterOrderComparator(sortingState.sortingOrder))
    }
}
