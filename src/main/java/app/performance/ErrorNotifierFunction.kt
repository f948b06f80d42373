/*
 * Logs each received throwable through the receiver, cast to the logger; kind and the continuation
 * are never read.
 */
package app.performance

import app.logging.Logger as Logger2
import kotlin.coroutines.Continuation

class ErrorNotifierFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Throwable, Continuation<*>, Unit> {
    override fun invoke(p1: Throwable, p2: Continuation<*>): Unit =
        (receiver as Logger2).logError(p1)
}
