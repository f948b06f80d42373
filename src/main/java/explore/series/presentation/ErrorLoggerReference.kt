/*
 * Adapts a bound function reference into a (Throwable, Continuation) callback whose invoke logs
 * the throwable through the receiver and then completes at once.
 */
package explore.series.presentation

import app.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * The receiver must be the Logger, or invoke throws ClassCastException.
 */
internal class ErrorLoggerReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), (Throwable, Continuation<Unit>) -> Any? {

    override fun invoke(p1: Throwable, p2: Continuation<Unit>): Any? {
        (receiver as Logger).logError(p1)
        // Returning Unit rather than a suspension marker tells the coroutine machinery the call
        // finished without suspending.
        return Unit
    }
}
