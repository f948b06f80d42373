package training.source

import app.series.Series
import app.series.SeriesDetails
import app.series.SeriesFilter
import kotlinx.coroutines.flow.Flow
import nl.syrirel.domain.training.model.Training

/**
 * observeSeries and the favorite training calls take the series id as a String, while the
 * series details calls take a SeriesFilter list.
 */
interface TrainingRepository {

    suspend fun synchronizeSeriesDetails(selectedFilters: List<SeriesFilter>)
    fun observeSeriesDetails(filters: List<SeriesFilter>): Flow<SeriesDetails?>
    fun observeSeries(seriesName: String): Flow<Series?>
    suspend fun saveTrainingAsFavorite(seriesId: String, training: Training)
    suspend fun deleteTrainingFromFavorites(seriesId: String, training: Training)
    suspend fun saveFavorite(series: Series)
    suspend fun deleteFavorite(series: Series)
    suspend fun fetchSeriesByKeywords(filters: List<SeriesFilter>): SeriesDetails
}
