/*
 * Logs the given Throwable through Logger2 and returns Unit; the continuation argument is never
 * read.
 */
package feedback2

import kotlin.coroutines.Continuation
import logging.Logger2

internal class ErrorHandlerReference(

    private val receiver: Logger2,

) : (Throwable, Continuation<Unit>) -> Any {
    override fun invoke(p1: Throwable, p2: Continuation<Unit>): Any {
        receiver.logError(p1)
        return Unit
    }
}
