package explore.recents

import app.livedata.UiState
import app.recents.model.RecentsUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class RecentsCollector(
    private val viewModel: ExploreRecentsViewModel
) : FlowCollector<RecentsUiModel> {

    /**
     * Each mapped value replaces the list, and the state is set back to IdleState (the list shows) after every
     * emission.
     */
    override suspend fun emit(value: RecentsUiModel) {
        viewModel.recentsLiveData.postValue(value)
        viewModel.uiStateLiveData.postValue(UiState.IdleState)
    }

}
