/*
 * Callable function reference whose receiver must be a Logger; invoking it logs the given
 * throwable through logError.
 */
package explore.series.details

import app.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Reference to Logger.error used as a coroutine error handler.
class ErrorLogReference(
    arity: Int,
    receiverField: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : AdaptedFunctionReference(arity, receiverField,
        owner, name, signature, flags), (Throwable, Continuation<*>) -> Any? {
    /**
     * The continuation is ignored and Unit is returned, so the call never suspends; a non-Logger
     * receiver makes the cast throw.
     */
    override fun invoke(error: Throwable, continuation: Continuation<*>): Any? {
        (receiver as Logger).logError(error)
        return Unit
    }
}
