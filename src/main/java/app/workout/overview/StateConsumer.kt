package app.workout.overview

import R6.d_2

/**
 * Forwards each accepted value to the wrapped function. loadWorkout wraps a FadeTransitionLambda
 * with it.
 */
internal class StateConsumer<T>(
    private val function: (T) -> Unit,
) : d_2<T> {
    override fun accept(p0: T) = function(p0)
}
