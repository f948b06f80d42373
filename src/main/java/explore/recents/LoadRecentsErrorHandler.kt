/*
 * Logs a failed recents load and posts an error state whose cause is taken from the exception
 * chain.
 */
package explore.recents

import app.error.ErrorCause
import app.logging.Logger
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import app.livedata.UiState

internal class LoadRecentsErrorHandler(
    private val viewModel: ExploreRecentsViewModel
) {

    suspend fun onError(error: Throwable) {
        Logger.logError(error)
        // Walk the cause chain until a known error type is found
        var current = error
        var state = ErrorCause.Unknown
        while (true) {
            val cause = current.cause
            // Each level is tested before its cause is read, so the outermost match wins: a
            // RuntimeException wrapping a ConnectivityError gives Connectivity.
            if (current is TimeOutException) {
                state = ErrorCause.TimeOut
                break
            }
            if (current is ConnectivityError) {
                state = ErrorCause.Connectivity
                break
            }
            if (current is ServerError) {
                state = ErrorCause.Server
                break
            }
            // Reached only when this level matched nothing and has no cause, so an unrecognised
            // chain yields Unknown.
            if (cause == null) {
                state = ErrorCause.Unknown
                break
            }
            current = cause
        }
        viewModel.uiStateLiveData.postValue(UiState.ErrorState(state))
    }

}
