/*
 * Turns a failure into an ErrorCause and stores it as the error state of the given view model's
 * overview. The first timeout, connectivity or server error found in the cause chain decides the
 * cause.
 */
package Fj

import app.error.ErrorCause
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import app.ui.state.setError

class ErrorMapper(
    private val viewModel: MembershipViewModel,
) {
    operator fun invoke(error: Throwable) {
        // Walks the cause chain until a known error type is found.
        var cur: Throwable = error
        var cause = ErrorCause.Unknown
        while (true) {
            val next = cur.cause
            // The outermost matching link wins, and within one link timeout is tested before
            // connectivity and server.
            if (cur is TimeOutException) {
                cause = ErrorCause.TimeOut
                break
            }
            if (cur is ConnectivityError) {
                cause = ErrorCause.Connectivity
                break
            }
            if (cur is ServerError) {
                cause = ErrorCause.Server
                break
            }
            if (next == null) {
                cause = ErrorCause.Unknown
                break
            }
            cur = next
        }
        viewModel.overviewState.setError(cause)
    }
}
