/*
 * Turns each SeriesDetails emission into ExploreSeriesElements for the view model's load flow.
 * Recommendations are fetched from the use case on every emission, while filters and items come
 * from the emitted value. The recommendation list is kept on the view model between emissions.
 */
package explore.series.presentation

import app.series.SeriesDetails
import explore.ExploreSeriesElements
import explore.ExploreSeriesFilters
import kotlinx.coroutines.flow.FlowCollector

internal class ViewModelFlowCollector(
    private val downstream: FlowCollector<ExploreSeriesElements>,
    private val viewModel: ExploreSeriesViewModel,
) : FlowCollector<SeriesDetails> {

    override suspend fun emit(value: SeriesDetails) {

        // Fetched and mapped on every emission, even when the kept list is used instead.
        val recommendedSeries = viewModel.seriesUseCase.invoke()
        val items = viewModel.seriesMapper.toUiModels(recommendedSeries)
        val currentSeries = viewModel.selectedSeries
        val updatedSeriesList =  when {
            // After a like, only the clicked entry changes, set to the opposite of its flag at
            // click time; for example true becomes false, and later emissions keep giving false.
            viewModel.seriesList.isNotEmpty() && currentSeries != null ->  {
                val updatedRecommendedList =
                    viewModel.seriesList.map { existingSeries ->
                        if (existingSeries.id == currentSeries.id) {
                            existingSeries.copy(
                                isFavorite = currentSeries.isFavorite.not()
                            )
                        } else existingSeries
                    }
                 updatedRecommendedList
            }
            else -> {
              items
            }
        }
        // Stored for the next emission, which may flip a flag in it.
        viewModel.seriesList =  updatedSeriesList
        val filters = value.filters.map { filter ->
            ExploreSeriesFilters(
                title = filter.name,
                keyword = filter.keyword,
                isSelected = filter.isSelected,
            )
        }
        downstream.emit(
            value = ExploreSeriesElements(
                recommendations = updatedSeriesList,
                filters = filters,
                items = value.items.let { viewModel.seriesMapper.toUiModels(it) },
            )

        )
    }
}
