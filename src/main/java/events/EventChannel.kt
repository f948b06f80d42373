package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Sending side of one-off events (navigation, dialogs). The latest event is replayed to a new
 * collector until one consumes it, so an event sent while no screen collects is not lost.
 */
class EventChannel<T> {
    internal val events = MutableSharedFlow<Event<T>>(
        replay = 1,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    fun send(element: T) {
        events.tryEmit(Event(element))
    }

    /** [send] under the name a Channel's callers use; it never suspends. */
    fun trySend(element: T) = send(element)
}
