package explore.series.data

import app.category.MainCategory
import kotlinx.coroutines.flow.Flow
import nl.syrirel.domain.training.model.Training

/**
 * The main training categories, fetched from the backend and kept in a cache.
 */
interface SeriesRemoteApi {
    suspend fun fetchSeries(): List<MainCategory>
    suspend fun fetchMainCategory(id: String): MainCategory
    fun getSeriesById(id: String): Flow<MainCategory?>
    /** Puts the given trainings (fresh favourite state) into the cached categories. */
    fun saveSeries(series: List<Training>)
}
