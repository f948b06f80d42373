package app.workout.overview

import R6.d_2

/**
 * Forwards each accepted value to the wrapped function. loadWorkout wraps a CallbackHandler with
 * it.
 */
internal class ResultConsumer<T>(
    private val function: (T) -> Unit,
) : d_2<T> {
    override fun accept(p0: T) = function(p0)
}
