/*
 * Takes a Throwable plus a continuation, which is never used, and picks a handler by kind. Each
 * branch casts the receiver to the type it needs, so a receiver of the wrong type throws
 * ClassCastException.
 */
package awards2

import S7.H_2
import alertevents.EmailAlertEvent.ShowError
import emailalert.FullscreenEmailAlertViewModel
import app.error.ErrorCause
import kotlin.coroutines.Continuation
import logging.Logger2
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException

// Error handler reference; kind 1 walks the cause chain to pick an ErrorCause and emits it once.
class ErrorMapper(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : kotlin.jvm.internal.a_2(arity, receiver, owner, name, signature, flags), Function2<Throwable, Continuation<*>, Unit> { override fun invoke(p0: Throwable, p1: Continuation<*>) { when (kind) {
    // Kind 0 only logs. Any other kind checks the throwable and then each cause in turn, stopping
    // at the first timeout, connectivity or server error; a chain with no match leaves Unknown.
    // For example, a wrapper around a ServerError sends Server.
    0 -> { (receiver as Logger2).logError(p0) }
    else -> { var throwable = p0; val side = receiver as FullscreenEmailAlertViewModel; Logger2.logError(p0); H_2.d(side.errorState, p0); var errorCause: ErrorCause = ErrorCause.Unknown; while (true) { val cause = throwable.cause; when (throwable) {
        is TimeOutException -> { errorCause = ErrorCause.TimeOut; break }
        is ConnectivityError -> { errorCause = ErrorCause.Connectivity; break }
        is ServerError -> { errorCause = ErrorCause.Server; break } }; throwable = cause ?: break }; side.events.send(ShowError(errorCause)) } } }
}
