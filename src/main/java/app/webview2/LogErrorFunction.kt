/*
 * A function of an error and a continuation. Its constructor arguments pass unchanged to the base
 * class, and invoke sends the error to k on the receiver cast as xl.a_2.
 */
package app.webview2

import kotlin.coroutines.Continuation

class LogErrorFunction(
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
