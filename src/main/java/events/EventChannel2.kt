package events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * One-shot commands a ViewModel sends to its view: each event is run once on the receiver that
 * observes. Commands sent while no view is started wait in the buffer.
 */
class EventChannel2<T> {
    private val channel = Channel<(T) -> Any?>(Channel.UNLIMITED)

    fun send(event: (T) -> Any?) {
        channel.trySend(event)
    }

    /** Sends a command written with the receiver as `this`. */
    fun emit(event: T.() -> Any?) = send(event)

    fun asFlow(): Flow<(T) -> Any?> = channel.receiveAsFlow()

    /** Runs each command on [receiver] while [owner] is at least STARTED. */
    fun observe(owner: LifecycleOwner, receiver: T) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                asFlow().collect { event -> event(receiver) }
            }
        }
    }
}
