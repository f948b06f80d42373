/*
 * Wraps the function in a StreamSubscriber on an empty coroutine context and returns it inside
 * b_2.
 */
package app.reactive

import W6.b_2
import kotlin.coroutines.EmptyCoroutineContext

fun createObservable(function: Function2<*, *, *>): b_2 {
    val dispatcher = EmptyCoroutineContext
    val streamSubscriber = StreamSubscriber(dispatcher, function)
    return b_2(streamSubscriber)
}
