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
    fun updateSeries(id: String, filters: List<Filter>)
    fun observeSeriesDetail(id: String): Flow<List<Filter>>
}
