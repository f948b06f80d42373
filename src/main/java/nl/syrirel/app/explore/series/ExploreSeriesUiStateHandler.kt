/*
 * Maps the shared UiState of the series screen onto the fragment. Idle and loading hide the error
 * layout and put both list controllers into loading. Idle also resets the title count. Errors are
 * rendered by the fragment itself.
 */
package nl.syrirel.app.explore.series

import app.ui.util.hide
import nl.syrirel.R
import app.livedata.UiState

/**
 * Applies loading and error states to the series screen.
 */
class ExploreSeriesUiStateHandler(private val fragment: ExploreSeriesFragment) : suspend (UiState) -> Unit {

    override suspend fun invoke(state: UiState) {
        when (state) {
            is UiState.IdleState -> {
                // This local copy is only used for the title below. Every other access reads
                // fragment.binding again.
                val binding = fragment.binding
                fragment.binding.errorLayout.root.hide()
                fragment.exploreSeriesController.setLoading(true)
                fragment.seriesRecommendationsController.setLoading(true)
                // Idle writes the zero-quantity plural with "0", so no stale count stays visible.
                // Loading leaves the title as it was.
                binding.titleText.text = fragment.resources.getQuantityString(
                    R.plurals.explore_series_list_title_count,
                    0,
                    "0",
                )
            }

            is UiState.LoadingState -> {
                fragment.binding.errorLayout.root.hide()
                fragment.exploreSeriesController.setLoading(true)
                fragment.seriesRecommendationsController.setLoading(true)
            }

            is UiState.ErrorState -> fragment.showError(state)
        }
    }
}
