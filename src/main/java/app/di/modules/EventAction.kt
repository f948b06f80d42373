/*
 * Acts on an untyped value by kind: 0 closes a WorkoutCompletedEvents listener, 2 debug-logs a
 * CancellationException, and 1, 3 and 4 ignore it.
 */
package app.di.modules

import timber.log.Timber
import java.util.concurrent.CancellationException

// Shared action; kind selects the behaviour
class EventAction(private val kind: Int) : Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as WorkoutCompletedEvents).close()
            1 -> {}
            2 -> Timber.d(value as CancellationException)
            3 -> {}
            4 -> {}
            else -> {
                // Any other kind calls the value as a function once per key, in this order.
                val emit = value as (String) -> Any?
                emit("child_age")
                emit("lesson")
                emit("utilisation_prediction")
            }
        }
    }
}
