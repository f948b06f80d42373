/*
 * Handles a filter click by copying the screen's filters into the view model, opening the filter
 * sheet and then applying the active ones.
 */
package explore.series.presentation

import app.series.SeriesFilter
import explore.ExploreSeriesFilters
import explore.series.filter.filterActive

internal class OnFilterClickedCoroutine(private val viewModel: ExploreSeriesViewModel, private val filters: List<ExploreSeriesFilters>) {

    suspend operator fun invoke() {
        // Storing this snapshot first matters because the apply step below reads currentFilters,
        // not the incoming list.
        viewModel.currentFilters = filters.map { SeriesFilter(it.title, it.keyword, it.selected) }
        viewModel.navigation.navigate { ExploreSeriesFragmentDirections.openFilterSheet() }
        viewModel.detailsUseCase.repository.applyFilters(viewModel.currentFilters.filterActive())
    }

}
