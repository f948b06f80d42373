/*
 * Cancels the wrapped coroutine with a null cause when cancel is called.
 */
package app.reactive

import R6.c_2
import S7.a_2
import S7.o0_2

class SubscriptionCanceller(coroutine: a_2<*>) : c_2 {
    val subscription: o0_2 = coroutine

    override fun cancel() {
        subscription.cancel(null)
    }
}
