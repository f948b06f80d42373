package explore.series.data

import app.filter2.Filter
import kotlinx.coroutines.flow.Flow

/**
 * The training filters: all filters on offer, and the filters chosen per main category.
 */
interface SeriesLocalStore {
    fun getDatabase(): List<Filter>
    /** Removes filter from the filters chosen for category id. */
    fun observeSeries(id: String, filter: Filter)
    /** Replaces the filters chosen for category id. */
    fun applyFilters(id: String, filters: List<Filter>)
    fun categoryFilterFlow(id: String): Flow<List<Filter>>
}
