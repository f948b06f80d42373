/*
 * Maps a failure to an ErrorCause by walking its cause chain, then publishes that cause as the
 * view model's error state.
 */
package maintenance

import app.error.ErrorCause
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import app.livedata.UiState
import timber.log.Timber

// Logs the error and shows the error state for the first known error type in its cause chain.
internal fun AppMaintenanceViewModel.handleErrorResponse(throwable: Throwable) {
    Timber.e(throwable)

    var errorCause: ErrorCause = ErrorCause.Unknown

    var error = throwable
    // Each throwable is checked from the outermost inward; a ServerError wrapped in another
    // exception yields Server, and a chain with no known type ends at its root as Unknown.
    while (true) {
        val cause = error.cause

        if (error is TimeOutException) {
            errorCause = ErrorCause.TimeOut
            break
        }

        if (error is ConnectivityError) {
            errorCause = ErrorCause.Connectivity
            break
        }

        if (error is ServerError) {
            errorCause = ErrorCause.Server
            break
        }

        if (cause == null) {
            errorCause = ErrorCause.Unknown
            break
        }

        error = cause
    }

    mutableState.value = UiState.ErrorState(errorCause)
}
