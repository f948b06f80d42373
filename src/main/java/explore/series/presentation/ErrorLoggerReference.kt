package explore.series.presentation

import app.logging.Logger2
import kotlin.jvm.internal.FunctionReference

/**
 * The receiver must be a Logger2, or invoke throws ClassCastException.
 */
internal class ErrorLoggerReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), suspend (Throwable) -> Unit {

    override suspend fun invoke(p1: Throwable) {
        (receiver as Logger2).log(p1)
    }
}
