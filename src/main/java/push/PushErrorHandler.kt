package push

import app.logging.Logger
import app.ui.state.setError
import awards.toErrorCause

class PushErrorHandler(
    private val receiver: PushPermissionsViewModel
) : (Throwable) -> Unit {
    /**
     * Logs the error and shows its cause in uiState.
     */
    override fun invoke(e: Throwable) {
        Logger.logError(e)
        receiver.uiState.setError(e.toErrorCause())
    }
}
