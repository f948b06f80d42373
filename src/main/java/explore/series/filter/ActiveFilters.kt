/*
 * Returns only the filters marked selected, in their original order.
 */
package explore.series.filter

import app.series.SeriesFilter

class ActiveFilters {

    fun filterActive(filters: List<SeriesFilter>): List<SeriesFilter> {
        return filters.filter { it.isSelected }
    }
}
