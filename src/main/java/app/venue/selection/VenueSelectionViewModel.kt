/*
 * Holds the favourite-club picker's state. The first read of state starts collecting the clubs,
 * which are kept in stored; selection holds the chosen ids and starts from the stored favourites
 * only once. Each change runs publish, which rebuilds the marked list, the button flag and the
 * message from those two flows. submitSelection saves the ids and then sends Close on
 * navigationChannel.
 */
package app.venue.selection

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import app.error.ErrorCause
import app.ui.state.setError
import app.ui.state.setLoading
import app.ui.state.setSuccess
import app.ui.text.UiText
import app.ui.util.launchWithJob
import app.venue2.HeightCallback
import app.venue2.SessionHolder
import app.venue2.VenueRepositoryHolder
import app.venue2.VenuesObserver
import app.venue3.Venue
import awards.toErrorCause
import events.EventChannel
import events.EventFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import nl.syrirel.presentation.venue.model.VenueSelectionNavAction
import nl.syrirel.presentation.venue.model.VenueSelectionViewModelEvent
import timber.log.Timber
import uistate.UiState
import venue.ui.VenueDisabledDetailsUIModel
import venue.ui.VenueUIModel

/**
 * The member's favourite clubs: the list with the chosen ones marked, chosen and cleared here and
 * saved on submit.
 */
class VenueSelectionViewModel(
    private val venuesObserver: VenuesObserver,
    private val venueRepository: VenueRepositoryHolder,
    private val sessionHolder: SessionHolder,
    private val heightCallback: HeightCallback,
    private val labels: VenueLabels,
    private val stabilityMarker: StabilityMarker,
) : ViewModel() {

    /**
     * The job that the state's lazy block hands to launchWithJob to run loadVenues.
     */
    val loadJob = SerialJob(null)
    val submitJob = SerialJob(null)

    /**
     * Carries Close after a save and ShowUrl for a disabled club, and navigationEvents exposes it.
     */
    val navigationChannel = EventChannel<VenueSelectionNavAction>()
    val navigationEvents = EventFlow(navigationChannel)
    val eventsChannel = EventChannel<VenueSelectionViewModelEvent>()
    val events = EventFlow(eventsChannel)

    /**
     * The backing flow behind state: loading, then either the marked club list or an ErrorCause.
     */
    val venues = MutableStateFlow<UiState<ImmutableList<VenueUIModel>, ErrorCause>>(UiState.UiLoading)

    // The first read starts loading the clubs.
    val state: StateFlow<UiState<ImmutableList<VenueUIModel>, ErrorCause>> by lazy {
        // A lazy block runs only once, so loading starts once however often state is read, and
        // failures go to handleVenuesError.
        launchWithJob(loadJob, ::handleVenuesError) { loadVenues() }
        venues.asStateFlow()
    }

    /** The ids of the chosen clubs; null until the stored favourites have been read. */
    private val selection = MutableStateFlow<Set<String>?>(null)
    /**
     * The latest club list, kept so that a change of selection can redraw without loading again.
     */
    private val stored = MutableStateFlow<List<Venue>>(emptyList())

    /**
     * True only while submitSelection runs.
     */
    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    private val enabled = MutableStateFlow(false)
    val buttonEnabled: StateFlow<Boolean> = enabled.asStateFlow()

    /**
     * It starts on the empty text, which fits the null selection before loading.
     */
    private val messageState = MutableStateFlow(labels.emptyLabel)
    val message: StateFlow<UiText> = messageState.asStateFlow()

    suspend fun loadVenues() {
        venues.setLoading()
        // Each new list replaces the work for the previous one, and this call suspends for as long
        // as the observer emits.
        venuesObserver.observeVenues().collectLatest { list ->
            stored.value = list
            // Only the first list sets the selection. For example, with A as a favourite and B
            // not, it becomes {A}, and later lists keep the member's toggles.
            if (selection.value == null) selection.value = list.filter { it.isFavorite }.map { it.id }.toSet()
            publish()
        }
    }

    fun handleVenuesError(error: Throwable) {
        Timber.e(error)
        // Replaces whatever the list showed with the error.
        venues.setError(error.toErrorCause())
    }

    /** Chooses the club, or unchooses it when it was chosen. */
    fun selectVenue(venue: VenueUIModel) {
        // An unread selection counts as empty. Choosing A on {A} gives {}, and choosing B gives
        // {A, B}.
        val chosen = selection.value.orEmpty()
        selection.value = if (venue.id in chosen) chosen - venue.id else chosen + venue.id
        publish()
    }

    fun clearSelection() {
        // An empty set rather than null, so later lists do not bring the stored favourites back.
        selection.value = emptySet()
        publish()
    }

    /** Stores the chosen clubs as the favourites and closes the screen. */
    suspend fun submitSelection() {
        // The finally block resets this even when the save throws; the exception still reaches the
        // caller.
        loading.value = true
        try {
            venueRepository.repository.saveFlagKeys(selection.value.orEmpty())
            // Sent only after the save returns, so a failed save leaves the screen open.
            navigationChannel.send(VenueSelectionNavAction.Close)
        } finally {
            loading.value = false
        }
    }

    fun onDisabledVenueAction(details: VenueDisabledDetailsUIModel) {
        navigationChannel.send(VenueSelectionNavAction.ShowUrl(details.websiteUrl))
    }

    private fun publish() {
        val chosen = selection.value.orEmpty()
        // Marks come from the selection, not the venue's own flag. Stored [A, B, C] with {B}
        // chosen marks only B.
        venues.setSuccess(stored.value.map { it.toUiModel(it.id in chosen) }.toImmutableList())
        // The button is enabled as soon as one club is chosen.
        enabled.value = chosen.isNotEmpty()
        messageState.value = if (chosen.isEmpty()) labels.emptyLabel else labels.selectedLabel
    }

    private fun Venue.toUiModel(favorite: Boolean) = VenueUIModel(
        id = id,
        name = name,
        phoneNumber = phoneNumber,
        isFavorite = favorite,
        isDisabled = isDisabled,
        disabledDetails = disabledDetails?.let {
            // Only the message title, body and website are copied, and missing details stay null.
            VenueDisabledDetailsUIModel(it.messageTitle, it.messageBody, it.websiteUrl)
        },
    )
}
