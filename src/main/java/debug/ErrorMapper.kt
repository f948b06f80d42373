package debug

import evribex.EvriBexViewModel
import app.error.ErrorCause
import logging.Logger2
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import uistate.setError

/**
 * Kind 0 only logs through the given Logger2; any other kind needs a EvriBexViewModel
 * receiver.
 */
class ErrorMapper(val kind: Int, val receiver: Any) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        when (kind) {
            0 -> (receiver as Logger2).logError(error)
            else -> {
                val viewModel = receiver as EvriBexViewModel
                Logger2.logError(error)
                // Walks the error and its causes until a known error type is found.
                val errorCause = generateSequence(error) { it.cause }
                    .firstNotNullOfOrNull { throwable ->
                        when (throwable) {
                            is TimeOutException ->
                                ErrorCause.TimeOut

                            is ConnectivityError ->
                                ErrorCause.Connectivity

                            is ServerError ->
                                ErrorCause.Server

                            else -> null
                        }
                    } ?: ErrorCause.Unknown
                // The outermost match wins, so a ServerError caused by a TimeOutException maps to
                // Server; with no match it is Unknown.
                setError(viewModel.errorState, errorCause)
            }
        }
    }
}
