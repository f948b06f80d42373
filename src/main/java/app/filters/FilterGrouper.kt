package app.filters

import app.filter2.Filter
import app.filter2.FilterUtils

/**
 * Merges the available filters with the active ones into the list the filter page shows.
 */
class FilterGrouper {

    /**
     * The available filters plus any active filter they lack, grouped by filter type in the
     * default filter order; within a type the given order is kept.
     */
    fun groupFilters(available: List<Filter>, active: List<Filter>): List<Filter> =
        (available + active).distinct().sortedBy { FilterUtils.defaut_filter_order[it.javaClass] }
}
