/*
 * Turns each lifecycle event into a call on whichever callback its State holder has at that
 * moment, so callbacks can change without re-registering. After the callback for the specific
 * event, the catch-all callback, if set, also receives the event.
 */
package app.lifecycle2

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Dispatches each lifecycle event to the callback currently held for it.
internal class StateLifecycleObserver(
    private val currentOnCreate: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnStart: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnResume: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnPause: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnStop: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnDestroy: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnAny: State<((LifecycleOwner, Lifecycle.Event) -> Unit)?>,
) : LifecycleEventObserver {
    /**
     * Each State value is read when the event arrives rather than cached, so the latest callback
     * is used. A null value means that event gets no specific call.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE ->
                currentOnCreate.value?.invoke(owner)
            Lifecycle.Event.ON_START ->
                currentOnStart.value?.invoke(owner)
            Lifecycle.Event.ON_RESUME ->
                currentOnResume.value?.invoke(owner)
            Lifecycle.Event.ON_PAUSE ->
                currentOnPause.value?.invoke(owner)
            Lifecycle.Event.ON_STOP ->
                currentOnStop.value?.invoke(owner)
            Lifecycle.Event.ON_DESTROY ->
                currentOnDestroy.value?.invoke(owner)
            // ON_ANY has no callback of its own; this branch keeps the when exhaustive.
            Lifecycle.Event.ON_ANY -> Unit
        }
        // This runs after the specific callback for every event. For ON_STOP, for example, the
        // stop callback runs first, then the catch-all with ON_STOP.
        currentOnAny.value?.invoke(owner, event)
    }
}
