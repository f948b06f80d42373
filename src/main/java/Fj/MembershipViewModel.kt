package Fj

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.EventChannel
import events.EventFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toPersistentList
import app.error.ErrorCause
import app.membership.ui.ActionUIModel
import app.membership.ui.DetailsAction
import app.membership.ui.MembershipCard
import app.membership.ui.MembershipDetailsUIModel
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

    /** The card the details screen shows, with the ids of the cards around it; null until a card is opened. */
    val details = MutableStateFlow<MembershipDetailsUIModel?>(null)

    /** Opens the details of [card]; the cards above and below it keep their places in the transition. */
    fun onCardClicked(card: MembershipCard, above: List<MembershipCard>, below: List<MembershipCard>) {
        details.value = MembershipDetailsUIModel(
            card,
            below.map { it.id }.toPersistentList(),
            above.map { it.id }.toPersistentList(),
        )
        _events.send(DetailsAction.OpenDetails)
    }

    /** The overview's back action leaves the membership screens. */
    fun onBackClicked() = _events.send(DetailsAction.Back)

    /** The details' close action returns to the overview. */
    fun onCloseClicked() = _events.send(DetailsAction.CloseDetails)

    /** Without memberships, the overview links to the become-a-member page. */
    fun onBecomeAMemberClicked(url: String) = _events.send(DetailsAction.OpenUrl(url, false))

    /** A card's action (change the contract, try an extra) opens its page, which closes on its redirect. */
    fun onCallToActionClicked(action: ActionUIModel) = _events.send(DetailsAction.OpenUrl(action.actionUrl, true))
}
