package app.player

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to RxJava's Function; its result is cast to [R]. The workout overview
 * maps its loaded exercises through it.
 */
class ResultMapper<T : Any, R : Any>(private val function: (T) -> Any?) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): R = function(value) as R
}
