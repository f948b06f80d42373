/*
 * Maps a coroutine failure to a reaction chosen by arity. For the performance view model, it
 * resets secondaryState to a fresh view state, classifies the error, reports it through
 * traceFailed and then logs it. Any other arity casts the receiver to Logger and only logs.
 * Classification walks the cause chain from the thrown error inward and stops at the first
 * TimeOutException, ConnectivityError or ServerError, giving Unknown at the end of the chain.
 */
package app.performance

import app.logging.Logger
import app.tracing.model.PerformanceError
import app.tracing.traceFailed
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException

// Error handlers passed to coroutine launches; [arity] picks the handler.
class ErrorHandler(
    val receiver: Any,
    val arity: Int,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        when (arity) {
            0 -> {
                val viewModel = receiver as PerformanceViewModel

                // This replaces whatever loading state the fetch had put in secondaryState before
                // the error is reported.
                viewModel.secondaryState.value = viewModel.stateFactory.createViewState()

                // Walk the cause chain to find the first known error type.
                var currentError = throwable
                var emitValue: PerformanceError
                // Example: a ServerError wrapped in a RuntimeException matches nothing at first,
                // but the wrapper has a cause, so the loop moves on and emits Server. A bare
                // IllegalStateException with no cause emits Unknown.
                do {
                    val cause = currentError.cause
                    // If one error matched several types, the first check in this order would win.
                    if (currentError is TimeOutException) {
                        emitValue = PerformanceError.TimeOut
                        break
                    }
                    if (currentError is ConnectivityError) {
                        emitValue = PerformanceError.Connectivity
                        break
                    }
                    if (currentError is ServerError) {
                        emitValue = PerformanceError.Server
                        break
                    }
                    if (cause == null) {
                        emitValue = PerformanceError.Unknown
                        break
                    }
                    currentError = cause
                } while (true)

                traceFailed(viewModel.uiEvents, emitValue)
                // The original throwable is logged, not the cause that was matched.
                Logger.error(throwable)
            }

            else -> {
                (receiver as Logger).error(throwable)
            }
        }
    }
}
