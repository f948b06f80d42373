/*
 * Wraps a Kotlin function as an RxJava Consumer, calling it with each value.
 */
package app.workout.overview

import io.reactivex.functions.Consumer

internal class ResultConsumer<T>(
    private val function: (T) -> Unit,
) : Consumer<T> {
    override fun accept(p0: T) = function(p0)
}
