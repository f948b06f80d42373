package emailalert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorCause
import app.events2.NavigationEvent
import app.events2.UiEvent
import app.logging.Logger
import app.session.Logout
import app.ui.state.setError
import app.ui.util.launchCatching
import awards.toErrorCause
import events.EventChannel
import events.EventFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uistate.UiState
import uistate.startLoading
import uistate.stopLoading

/**
 * The full-screen e-mail alert: its button opens the page that fixes the e-mail address, and the
 * member may log out instead.
 */
class FullscreenEmailAlertViewModel internal constructor(
    internal val logout: Logout,
) : ViewModel() {

    /** Loading while a logout runs. */
    val loadingState = MutableStateFlow<UiState<Unit, ErrorCause>>(UiState.ListStateImpl(Unit))
    val uiState: StateFlow<UiState<Unit, ErrorCause>> = loadingState.asStateFlow()

    val navActionChannel = EventChannel<NavigationEvent>()
    val navActions = EventFlow(navActionChannel)

    internal val eventChannel = EventChannel<UiEvent>()
    val events = EventFlow(eventChannel)

    /** Opens the alert's link [title]; without a link nothing happens. */
    fun dismissOverlay(title: String?) {
        if (!title.isNullOrEmpty()) navActionChannel.send(NavigationEvent.OpenUrl(title))
    }

    /** Runs [block] with [state] loading meanwhile; a failure goes to [onError]. */
    fun handle(
        state: MutableStateFlow<UiState<Unit, ErrorCause>>,
        onError: (Throwable) -> Unit,
        block: suspend () -> Unit,
    ): Job = viewModelScope.launchCatching(onError) {
        state.startLoading()
        block()
        state.stopLoading()
    }

    /** A failed logout is logged and shown in a dialog. */
    fun handleLogoutError(error: Throwable) {
        Logger.logError(error)
        val cause = error.toErrorCause()
        loadingState.setError(cause)
        eventChannel.send(UiEvent.ShowError(cause))
    }
}
