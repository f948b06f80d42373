package events

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.poser.event.EventSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * One-shot commands a ViewModel sends to its view: each event is run once on the receiver that
 * observes. Commands sent while no view is started wait in the buffer.
 */
class EventChannel2<T : Any> : EventSource<T> {
    private val channel = Channel<(T) -> Any?>(Channel.UNLIMITED)

    fun send(event: (T) -> Any?) {
        channel.trySend(event)
    }

    /** Sends a command, as [send] does. */
    fun dispatch(event: (T) -> Any?) = send(event)

    /** Sends a command, as [send] does. */
    fun dispatchEvent(event: (T) -> Any?) = send(event)

    /** Sends a command written with the receiver as `this`. */
    fun emit(event: T.() -> Any?) = send(event)

    fun asFlow(): Flow<(T) -> Any?> = channel.receiveAsFlow()

    /**
     * Runs each command on [receiver] while [owner] is at least STARTED. The returned observer is
     * registered on [owner]'s lifecycle; removing it and stopping ends the delivery.
     */
    override fun observe(owner: LifecycleOwner, receiver: T): LifecycleObserver {
        val observer = object : DefaultLifecycleObserver {
            var job: Job? = null

            override fun onStart(owner: LifecycleOwner) {
                job = owner.lifecycleScope.launch { asFlow().collect { event -> event(receiver) } }
            }

            override fun onStop(owner: LifecycleOwner) {
                job?.cancel()
                job = null
            }
        }
        owner.lifecycle.addObserver(observer)
        return observer
    }
}
