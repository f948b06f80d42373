/*
 * Adapts a lambda to an RxJava Function, casting its result by type: 0 gives a CompletableSource,
 * anything else a List.
 */
package app.exercise.session

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class MapperFunction<R>(private val handler: (Any) -> Any, private val type: Int) :
    Function<Any, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): R = when (type) {
        0 -> handler(t) as CompletableSource
        else -> handler(t) as List<*>
    } as R
}
