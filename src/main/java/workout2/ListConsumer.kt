package workout2

import nl.syrirel.domain.training.model.Workout

/**
 * Adapts a Kotlin function to the consumer type, forwarding each list unchanged.
 */
class ListConsumer(
    val callback: (List<Workout>) -> Unit
) : R6.d_2<List<Workout>> {

    override fun accept(t: List<Workout>) {
        callback(t)
    }
}
