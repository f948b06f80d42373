/*
 * Adapts a two-argument error callback that logs the throwable through Logger2 and leaves the
 * continuation untouched.
 */
package favorites

import logging.Logger2

internal class ErrorHandlerReference(private val logger: Logger2) : Function2<Throwable, kotlin.coroutines.Continuation<Unit>, Unit> {
    override fun invoke(throwable: Throwable, continuation: kotlin.coroutines.Continuation<Unit>) {
        logger.logException(throwable)
    }
}
