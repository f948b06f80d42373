/*
 * A function object that takes an error and a continuation. Invoke casts the bound receiver to
 * xl.a_2, hands it the error through k, and ignores the continuation.
 */
package app.webview2

import kotlin.coroutines.Continuation

class ErrorLogFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.a_2(arity, boundReceiver, owner, name, signature, flags),
    (Throwable, Continuation<*>) -> Unit {

    override fun invoke(error: Throwable, continuation: Continuation<*>) {

        (receiver as xl.a_2).k(error)
    }
}
