/*
 * Shows loading, saves the series as favourite, then requests a refresh; if saving throws, refresh
 * is never dispatched and the exception propagates.
 */
package explore.series.details

import app.series.Series

class SaveFavouriteCoroutine(val viewModel: ExploreSeriesDetailsViewModel, val favourite: Series) {
    suspend fun invoke() {
        viewModel.events.dispatchEvent(SeriesDetailsEvent::showLoading)
        viewModel.seriesUseCases.source.saveFavorite(favourite)
        viewModel.events.dispatchEvent(SeriesDetailsEvent::refresh)
    }
}
