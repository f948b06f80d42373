/*
 * Wraps the function in an EventSubscriber on an empty coroutine context and returns it inside
 * a_2.
 */
package app.reactive

import b7.a_2
import kotlin.coroutines.EmptyCoroutineContext

fun createSingle(function: Function2<*, *, *>): a_2<*> {
    val dispatcher = EmptyCoroutineContext
    val eventSubscriber = EventSubscriber(dispatcher, function)
    return a_2(eventSubscriber)
}
