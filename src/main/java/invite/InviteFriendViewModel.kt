/*
 * Holds the invite screen state and runs the invite request, allowing only one to run at a time;
 * InviteFriendContinuation sends the invite and then posts a close event to navigationEvents.
 */
package invite

import androidx.lifecycle.ViewModel
import app.livedata.UiState
import app.data.source.SessionSourceHolder
import invite2.InviteFriendArgs
import events.EventChannel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.onboarding.handleError

class InviteFriendViewModel(
    internal val inviteRepository: SessionSourceHolder,
    internal val settings: InviteFriendArgs,
) : ViewModel() {
    /**
     * Starts idle; loading while the invite is sent.
     */
    internal val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.IdleState)
    /**
     * Held from the tap until the launched coroutine ends, so repeat taps while a request runs are
     * dropped.
     */
    internal val requestGate: Mutex = Mutex()

    // region handles
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Exposes the friend from settings as a fixed state flow that never changes.
     */
    val emailFlow = MutableStateFlow(settings.friend).asStateFlow()
    val navigationEvents = EventChannel2<InviteCallback>()
    // endregion

    /** Sends the invite, one request at a time; a failure goes to handleError. */
    fun onInviteFriend() {
        if (!requestGate.tryLock()) return
        viewModelScope.launch {
            try {
                InviteFriendContinuation(this@InviteFriendViewModel)(this)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope is not reported through handleError.
                throw e
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                requestGate.unlock()
            }
        }
    }
}
