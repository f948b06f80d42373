package invite

import app.logging.Logger
import app.livedata.UiState

fun InviteFriendViewModel.handleError(throwable: Throwable) {
        Logger.logError(throwable)
        // The card shows the failure and offers the invite again.
        uiState.value = UiState.ErrorState(throwable)
}
