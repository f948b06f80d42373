package app.poser.event

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * One-shot events for a screen: [observe] hands each event to [handler] while [owner]'s lifecycle
 * allows, through the returned observer, which the caller removes to stop.
 */
interface EventSource<T : Any> {
    fun observe(owner: LifecycleOwner, handler: T): LifecycleObserver
}
