/*
 * Decides what the try-again action does: either asks for login or reloads the series.
 */
package explore.series.presentation

import app.explore.video.DispatchEventAction
import app.livedata.UiState

class OnTryAgainClickedCoroutine(private val viewModel: ExploreSeriesViewModel) {
    suspend operator fun invoke() {
        // Login is sent only when loginState() is true, there are no series items (a null state
        // counts as empty) and loading is not in ErrorState; any other combination reloads.
        val showLoginFromErrorState =
            viewModel.loginState() && viewModel.seriesState.value?.items.orEmpty().isEmpty() && viewModel.loadingState.value !is UiState.ErrorState

        if (showLoginFromErrorState) {
            viewModel.events.send(DispatchEventAction.Login)
        } else {
            viewModel.loadSeriesElements()
        }
    }

}
