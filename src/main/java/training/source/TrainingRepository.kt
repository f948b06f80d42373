package training.source

import V7.Z_2
import app.series.Series
import app.series.SeriesFilter
import nl.syrirel.domain.training.model.Training

/**
 * observeTraining and the add and remove calls take the filter as a String, while loadTrainings
 * and observeTrainings take a TrainingFilter list.
 */
interface TrainingRepository {

    suspend fun loadTrainings(selectedFilters: List<TrainingFilter>)
    fun observeTrainings(selectedFilter: List<TrainingFilter>): Z_2<TrainingSeriesUiModel>
    fun observeTraining(seriesFilters: String): Z_2<List<Training>>
    suspend fun addTraining(filter: String, training: Training)
    suspend fun removeTraining(filter: String, training: Training)
    suspend fun saveTrainings(series: List<Series>)
    suspend fun saveFilter(seriesFilter: SeriesFilter)
    suspend fun fetchFilteredTrainings(filter: SeriesFilter)
}
