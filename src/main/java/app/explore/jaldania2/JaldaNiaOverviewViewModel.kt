package app.explore.jaldania2

import androidx.lifecycle.ViewModel
import events.EventQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import loading.LoadingState
import app.training.ui.JaldaNiaProgramMapper
import app.workout.repository.BridaRenHolder

class JaldaNiaOverviewViewModel(
    val repository: BridaRenHolder,
    val mapper: JaldaNiaProgramMapper
) : ViewModel() {

    val events = EventQueue<JaldaNiaOverviewEvent>()
    /**
     * Starts idle, so nothing shows as loading until a load sets it.
     */
    val loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)
    val loadingStateFlow = loadingState.asStateFlow()
    val programs = MutableStateFlow(emptyList<JaldaNiaProgramUi>())
    /**
     * Read-only view of `programs`, so collectors cannot replace the list.
     */
    val programsFlow by lazy { programs.asStateFlow() }

}
