package Fj

import androidx.lifecycle.ViewModel
import events.EventChannel
import events.EventFlow
import flowutil.readOnly
import kotlinx.coroutines.flow.MutableStateFlow
import app.membership.ui.DetailsAction
import app.membership.ui.MembershipOverviewUIModel
import service.MembershipService
import util.trace.TraceLogUtils
import uistate.UiState

class MembershipViewModel(
    val api: MembershipService,
    val mapper: MembershipItemMapper,
) : ViewModel() {
    /**
     * The overview starts as Loading until fetchOverview publishes a result.
     */
    val overviewState = MutableStateFlow<UiState<MembershipOverviewUIModel>>(UiState.Loading)
    /**
     * The mapper writes errors into this view model's overviewState.
     */
    val errorMapper by TraceLogUtils.createLazy { ErrorMapper(viewModel = this@MembershipViewModel) }
    val _events = EventChannel<DetailsAction>()

    val liveEvents = EventFlow(_events)
    /**
     * Writes go through pendingState, and uiState exposes it for reading.
     */
    val pendingState = MutableStateFlow<Throwable?>(null)
    val uiState = pendingState.readOnly()
}
