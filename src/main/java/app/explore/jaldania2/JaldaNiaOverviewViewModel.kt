package app.explore.jaldania2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.util.asyncOn
import awards.toErrorCause
import uistate.setError
import events.EventChannel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.livedata.UiState
import app.training.ui.JaldaNiaProgramMapper
import app.workout.repository.BridaRenHolder
import navigation.BackStackCloser
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel

class JaldaNiaOverviewViewModel(
    val repository: BridaRenHolder,
    val mapper: JaldaNiaProgramMapper
) : ViewModel() {

    val events = EventChannel2<BackStackCloser>()
    /**
     * Starts idle, so nothing shows as loading until a load sets it.
     */
    val loadingState = MutableStateFlow<UiState>(UiState.IdleState)
    val loadingStateFlow = loadingState.asStateFlow()
    val programs = MutableStateFlow(emptyList<JaldaNiaProgramUIModel>())
    /**
     * Read-only view of `programs`, so collectors cannot replace the list; the first read starts
     * the programmes' load, a failure shows the error state with its cause.
     */
    val programsFlow by lazy {
        viewModelScope.asyncOn({ loadingState.setError(it.toErrorCause()) }) { LoadJaldaNiaProgramsContinuation(this@JaldaNiaOverviewViewModel)() }
        programs.asStateFlow()
    }

}
