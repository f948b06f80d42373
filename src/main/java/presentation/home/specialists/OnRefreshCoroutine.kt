/*
 * Handles a refresh of the specialists screen, marking stateFlow as loading around the work.
 */
package presentation.home.specialists

import app.ui.util.UiState
import app.ui.util.setDone
import app.ui.util.setLoading
import app.ui.util.launchOn

class OnRefreshCoroutine(
    private val viewModel: HomeSpecialistsViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.stateFlow.setLoading()
        // After a failed load, retrieval is relaunched on retrieveJob with the same error handler;
        // otherwise loadSpecialists.refresh() is asked to reload.
        if (viewModel.uiState.value is UiState.Error) {
            launchOn(
                viewModel,
                viewModel.retrieveJob,
                viewModel::handleObserveError
            ) { RetrieveSpecialistsCoroutine(viewModel)() }
        } else
            viewModel.loadSpecialists.refresh()
        viewModel.stateFlow.setDone()
    }
}
