package awards

import app.error.ErrorCause
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException

/** Walks the cause chain until a known error type is found. */
internal tailrec fun Throwable.toErrorCause(): ErrorCause {
    val next = cause
    // The outermost known type wins; tailrec keeps long cause chains off the stack.
    return when (this) {
        is TimeOutException -> ErrorCause.TimeOut
        is ConnectivityError -> ErrorCause.Connectivity
        is ServerError -> ErrorCause.Server
        else -> if (next == null) ErrorCause.Unknown else next.toErrorCause()
    }
}
