package app.workout.overview

import R6.d_2

/**
 * Adapts a Kotlin function to d_2 by forwarding each accepted value.
 */
private class FunctionConsumer<T>(
    private val function: (T) -> Unit,
) : d_2<T> {
    override fun accept(p0: T) = function(p0)
}
