package Fj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.EventChannel
import events.EventFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.error.ErrorCause
import app.membership.ui.DetailsAction
import app.membership.ui.MembershipOverviewUIModel
import app.membership.service.MembershipService
import util.trace.TraceLogUtils
import uistate.UiState

class MembershipViewModel(
    val api: MembershipService,
    val mapper: MembershipItemMapper,
) : ViewModel() {
    /**
     * The overview starts as Loading until fetchOverview publishes a result.
     */
    val overviewState = MutableStateFlow<UiState<MembershipOverviewUIModel, ErrorCause>>(UiState.UiLoading)
    /**
     * The mapper writes errors into this view model's overviewState.
     */
    val errorMapper by TraceLogUtils.createLazy { ErrorMapper(viewModel = this@MembershipViewModel) }
    val _events = EventChannel<DetailsAction>()

    val liveEvents = EventFlow(_events)
    /**
     * Writes go through overviewState, and uiState exposes it for reading.
     */
    val uiState = overviewState.asStateFlow()

    init {
        onRetryClicked()
    }

    /** Loads the overview again; a failure becomes the overview's error state. */
    fun onRetryClicked() {
        viewModelScope.launch {
            runCatching { fetchOverview() }.onFailure { errorMapper(it) }
        }
    }
}
