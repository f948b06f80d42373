package app.explore.me

import app.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

/** Suspend-adapted reference that forwards an error to the bound [Logger]. */
class ErrorLoggerRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags),
    (Throwable, Continuation<Unit>) -> Any? {

    override fun invoke(p0: Throwable, p1: Continuation<Unit>): Any? {
        // The bound receiver must be the Logger, otherwise this cast throws ClassCastException.
        val logger = receiver as Logger
        logger.logError(p0)
        // Returning Unit completes the suspend call without suspending.
        return Unit
    }
}
