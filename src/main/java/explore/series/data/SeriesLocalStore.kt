package explore.series.data

import app.database.SeriesDatabase
import app.series.SeriesDetails
import app.series.Series
import app.source.SeriesDetailSource

interface SeriesLocalStore {
    fun getDatabase(): SeriesDatabase
    fun updateSeries(seriesId: String, details: SeriesDetails)
    fun storeSeries(seriesId: String, series: List<Series>)
    /**
     * Returns a SeriesDetailSource rather than a Flow, unlike getSeriesById.
     */
    fun observeSeriesDetail(seriesId: String): SeriesDetailSource
}
