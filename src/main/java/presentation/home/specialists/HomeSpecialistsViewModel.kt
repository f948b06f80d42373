/*
 * Holds the specialists screen's state, jobs and navigation channel for its helper classes.
 * Reading screenState runs SpecialistsLambda once, which starts the load on retrieveJob and
 * returns a read-only uiState. OnRefreshCoroutine tracks refresh progress in stateFlow.
 */
package presentation.home.specialists

import app.coroutines2.SerialJob
import app.venue2.RefreshUserVenueDetails
import app.venue2.UserVenueHolder
import app.placeholder.PlaceholderState
import app.workout.navigation.NavigationTarget
import androidx.lifecycle.ViewModel
import events.EventChannel
import events.EventFlow
import app.ui.util.UiState
import app.ui.util.initialState
import app.ui.util.setError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomeSpecialistsViewModel(
    internal val dispatcher: UserVenueHolder,
    internal val loadSpecialists: RefreshUserVenueDetails,
    internal val specialistMapper: PlaceholderState
) : ViewModel() {

    /**
     * Navigation targets are sent here by onMoreInfo and onSpecialist, and events wraps this
     * channel for the screen to collect.
     */
    internal val navigationEvents =
        EventChannel<NavigationTarget>()
    val events = EventFlow(navigationEvents)

    /**
     * Starts as Loading and is written by RetrieveSpecialistsCoroutine, SetNormalFunction and
     * handleObserveError.
     */
    internal val uiState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState.Loading)

    // Starts loading the specialists on first access and exposes the read-only UI state
    val uiStateFlow: Lazy<Any?> = lazy(SpecialistsLambda(this, 0))

    /**
     * Holds refresh progress apart from uiState, and OnRefreshCoroutine sets it to loading and
     * then to done.
     */
    val stateFlow =
        MutableStateFlow(initialState())
    val stateShared = stateFlow.asStateFlow()

    /**
     * Shared by the first load and by a retry from OnRefreshCoroutine.
     */
    val retrieveJob = SerialJob(null)
    internal val refreshJob = SerialJob(null)

    internal fun handleObserveError(throwable: Throwable) {
        uiState.setError(throwable)
    }

    /** The specialists of the member's club; reading it starts loading them. */
    @Suppress("UNCHECKED_CAST")
    val screenState: StateFlow<UiState> get() = uiStateFlow.value as StateFlow<UiState>

    fun onMoreInfo() = navigationEvents.send(NavigationTarget.OpenMoreInfo)

    fun onSpecialist(id: String) = navigationEvents.send(NavigationTarget.OpenSpecialistDetails(id))
}
