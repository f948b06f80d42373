package events

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-shot events a ViewModel sends for its screen. Events sent while nobody collects wait in
 * the buffer; each is handed to one collector, which marks it consumed.
 */
class EventChannel<T> {
    private val channel = Channel<ConsumableEvent<T>>(Channel.UNLIMITED)

    internal val events: Flow<ConsumableEvent<T>> = channel.receiveAsFlow()

    /** Never suspends: the buffer has no limit. */
    fun send(element: T) {
        channel.trySend(ConsumableEvent(element))
    }
}

/** An event with the flag its first consumer sets. */
class ConsumableEvent<T>(val value: T) {
    val isConsumed = AtomicBoolean(false)
}
