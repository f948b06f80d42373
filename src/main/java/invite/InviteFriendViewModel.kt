package invite

import androidx.lifecycle.ViewModel
import app.livedata.UiState
import app.data.source.SessionSourceHolder
import invite2.InviteFriendArgs
import kotlinx.coroutines.flow.MutableStateFlow

class InviteFriendViewModel(
    internal val inviteRepository: SessionSourceHolder,
    internal val settings: InviteFriendArgs,
) : ViewModel() {
    /**
     * Starts in the loading state.
     */
    internal val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.LoadingState)
    internal val requestGate: s5.a_2 = s5.a_2(null)

    // region handles
    val uiStateFlow = C6.a_2.c(uiState)
    /**
     * Seeded once from settings.friend when the view model is built.
     */
    val emailFlow = C6.a_2.c(MutableStateFlow(settings.friend))
    val events = l5.h<InviteCallback>()
    // endregion
}
