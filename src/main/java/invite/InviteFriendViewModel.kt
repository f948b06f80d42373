package invite

import androidx.lifecycle.ViewModel
import app.livedata.UiState
import app.data.source.SessionSourceHolder
import invite2.InviteFriendArgs
import events.EventChannel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

class InviteFriendViewModel(
    internal val inviteRepository: SessionSourceHolder,
    internal val settings: InviteFriendArgs,
) : ViewModel() {
    /**
     * Starts in the loading state.
     */
    internal val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.LoadingState)
    internal val requestGate: Mutex = Mutex()

    // region handles
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Seeded once from settings.friend when the view model is built.
     */
    val emailFlow = MutableStateFlow(settings.friend).asStateFlow()
    val navigationEvents = EventChannel2<InviteCallback>()
    // endregion
}
