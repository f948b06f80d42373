package explore.series.data

import app.series.SeriesDetails
import app.remote.SeriesDto
import app.series.Series
import kotlinx.coroutines.flow.Flow

interface SeriesRemoteApi {
    suspend fun fetchSeries(): List<SeriesDto>
    fun saveSeries(series: List<Series>)
    fun getSeriesById(id: String): Flow<SeriesDetails?>
    /**
     * Unlike fetchSeries, this reports its outcome as a Result value.
     */
    suspend fun fetchSeriesDetail(seriesId: String): Result<SeriesDetails>
}
