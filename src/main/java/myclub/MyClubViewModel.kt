package myclub

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import app.slots.ui.SlotUiMapper
import app.venue2.UserVenueDeps
import events.EventChannel
import events.EventFlow
import feedback.source.FeedbackSourceHolder
import feedback.source.FeedbackSourceHolderB
import feedback.source.FeedbackSourceHolderC
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uistate.UiState
import app.ui.util.launchWithJob
import venue.details.VenueDetailsEvent
import venue.details.VenueDetailsUIModel

/**
 * ViewModel for the "My Club" screen showing the user's venue details and crowd data.
 */
class MyClubViewModel(
    val mapper: SlotUiMapper,
    val venueRepository: UserVenueDeps,
    val settings: FeedbackSourceHolderC,
    val prefsStore: FeedbackSourceHolderB,
    val localPrefs: FeedbackSourceHolder,
) : ViewModel() {

    /**
     * Starts as UiLoading and is updated only by observeUserVenue.
     */
    val state = MutableStateFlow<UiState<VenueDetailsUIModel, Throwable>>(UiState.UiLoading)

    /**
     * A read-only view of state, created on first access, which starts observing the member's club.
     */
    val uiState: StateFlow<UiState<VenueDetailsUIModel, Throwable>> by lazy {
        launchWithJob(job, ::handleObserveError) { observeUserVenue() }
        state.asStateFlow()
    }

    internal val events = EventChannel<VenueDetailsEvent>()
    /** One-time events emitted by the ViewModel. */
    val eventsFlow = EventFlow(events)

    val job = SerialJob(null)

    /**
     * The first failure in observeUserVenue sets this, so that failure path marks the tooltip seen
     * once per instance.
     */
    val tooltipShown = atomic(false)
}
