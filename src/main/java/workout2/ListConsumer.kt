/*
 * Adapts a Kotlin function to an RxJava Consumer so each emitted workout list is passed to the
 * callback.
 */
package workout2

import nl.syrirel.domain.training.model.Workout

class ListConsumer(
    val callback: (List<Workout>) -> Unit
) : io.reactivex.functions.Consumer<List<Workout>> {

    override fun accept(t: List<Workout>) {
        callback(t)
    }
}
