/*
 * Sets uiState to loading, then maps each specialist list the dispatcher emits into rows and
 * stores it as normal state.
 */
package presentation.home.specialists

import app.ui.util.setLoading
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

class RetrieveSpecialistsCoroutine(
    private val viewModel: HomeSpecialistsViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.uiState.setLoading()
        // mapLatest and collectLatest drop work on an older list once a newer one arrives.
        viewModel.dispatcher()
            .mapLatest(MapSpecialistsFunction(viewModel.specialistMapper))
            .collectLatest(SetNormalFunction(viewModel.uiState))
    }

}
