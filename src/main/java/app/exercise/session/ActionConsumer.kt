/*
 * Adapts a Kotlin lambda to an RxJava Consumer by forwarding each item.
 */
package app.exercise.session

import io.reactivex.functions.Consumer

internal class ActionConsumer<T>(private val handler: (T) -> Unit) :
    Consumer<T> {
    override fun accept(t: T) {
        handler(t)
    }
}
