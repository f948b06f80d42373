/*
 * Loads all filters from the gateway and orders them with FilterOrderComparator, using the
 * class-to-rank map from SortingStrategyHolder; sortedWith is stable, so filters with equal rank
 * keep gateway order.
 */
package bravivel.filter

import app.filter2.Filter
import app.filter2.FilterOrderComparator
import app.filter2.FilterUtils
import app.gateway.ScreenGateway

class GetAvailableBraviVelFilters(
    private val repository: ScreenGateway,
    private val sorter: FilterUtils,
    private val sortingStrategyHolder: SortingStrategyHolder
) {
    suspend operator fun invoke(): List<Filter> = repository.getAllFilters().sortedWith(FilterOrderComparator(sortingStrategyHolder.strategies.value))
}
