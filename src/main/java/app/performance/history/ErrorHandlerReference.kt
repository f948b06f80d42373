/*
 * Turns a receiver object into a suspending throwable handler whose behaviour depends on an
 * integer kind. Kind 0 logs through the receiver as a Logger2. Kind 1 passes the
 * UserProfileViewModel's sectionsState and the throwable to H_2.d, then logs. Every other kind
 * logs, maps the exception to an ErrorCause and sets it on the JaldaNiaOverviewViewModel's
 * loadingState. A receiver of the wrong type for its kind fails with ClassCastException when
 * invoked, not when constructed.
 */
package app.performance.history

import S7.H_2
import app.analytics3.Logger2
import app.error.ErrorCause
import app.explore.jaldania2.JaldaNiaOverviewViewModel
import app.profile.UserProfileViewModel
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import uistate.setSuccess

/**
 * Error handler bound to [receiver]; [kind] selects which receiver type and handling is used.
 */
class ErrorHandlerReference(
    private val receiver: Any,
    private val kind: Int
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        when (kind) {
            0 -> (receiver as Logger2).log(throwable)
            1 -> {
                H_2.d((receiver as UserProfileViewModel).sectionsState, throwable)
                Logger2.log(throwable)
            }
            else -> {
                // Every kind other than 0 and 1 expects a JaldaNiaOverviewViewModel.
                val viewModel = receiver as JaldaNiaOverviewViewModel
                Logger2.log(throwable)
                // Walk the cause chain until a known error type is found
                var current = throwable
                val errorCause: ErrorCause
                // Each link is checked for TimeOut, then Connectivity, then Server before moving
                // to its cause. So an outer TimeOutException that wraps a ServerError gives
                // TimeOut, because the outermost matching link wins.
                while (true) {
                    val cause = current.cause
                    if (current is TimeOutException) {
                        errorCause = ErrorCause.TimeOut
                        break
                    }
                    if (current is ConnectivityError) {
                        errorCause = ErrorCause.Connectivity
                        break
                    }
                    if (current is ServerError) {
                        errorCause = ErrorCause.Server
                        break
                    }
                    if (cause == null) {
                        errorCause = ErrorCause.Unknown
                        break
                    }
                    current = cause
                }
                // The ErrorCause is delivered as the success value of loadingState, not as a
                // failure.
                viewModel.loadingState.setSuccess(errorCause)
            }
        }
    }
}
