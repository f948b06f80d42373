/*
 * Holds the push settings screen state: a settings UiState, two event channels each exposed as an
 * EventFlow, and a loading flag. onSubmit launches onSubmitSuspend, which reads uiStateFlow, saves
 * settings through repository and sends dialog or permission events. On failure, PushErrorHandler
 * logs the error and writes its cause into uiState, replacing the settings.
 */
package push

import androidx.lifecycle.ViewModel
import app.coroutines2.SerialJob
import app.trace.TraceFactory
import app.venue.selection.StabilityMarker
import androidx.lifecycle.viewModelScope
import app.error.ErrorCause
import app.ui.util.launchWithJob
import events.EventChannel
import events.EventFlow
import app.flow.asReadOnly
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistate.UiState
import push.domain.PushTokenHolder
import ui.push.PushDialogAction
import ui.push.PushPermissionAction
import ui.push.PushSettingsUiModel
import daltadex.WorkoutRepositoryBox

class PushPermissionsViewModel(
    val repository: PushTokenHolder,
    val notifications: WorkoutRepositoryBox,
    private val settings: StabilityMarker
) : ViewModel() {

    private val stateStore = SerialJob(null)

    val events = EventChannel<PushDialogAction>()
    val eventsFlow: EventFlow<PushDialogAction> = EventFlow(events)

    val uiEvents = EventChannel<PushPermissionAction>()
    val uiEventsFlow: EventFlow<PushPermissionAction> = EventFlow(uiEvents)

    /**
     * All three toggles start on, so submitting without changes saves all three as true.
     */
    val uiState = MutableStateFlow<UiState<PushSettingsUiModel, ErrorCause>>(
        UiState.ListStateImpl(
            PushSettingsUiModel(
                receiveRecentsPush = true,
                receiveBookingsPush = true,
                receiveNewsPush = true
            )
        )
    )
    val uiStateFlow: StateFlow<UiState<PushSettingsUiModel, ErrorCause>> = asReadOnly(uiState)

    /**
     * Starts false and is set true by onSubmitSuspend after settings are saved.
     */
    val loading = TraceFactory.createFlag(false)

    /** Saves the chosen settings; a failure is shown in place of the settings. */
    fun onSubmit() {
        // Each submit is launched through the same stateStore job holder, with errors sent to
        // PushErrorHandler.
        launchWithJob(stateStore, onError = PushErrorHandler(this)) { onSubmitSuspend() }
    }
}
