/*
 * Builds the body of a disposable effect for one lifecycle owner. When run, it wraps the callback
 * State holders in a StateLifecycleObserver and attaches that observer to the owner's lifecycle.
 * It then returns a result that holds the owner and that observer.
 */
package app.lifecycle2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Registers an observer that forwards lifecycle events to the current callbacks.
internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val currentOnCreate: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnStart: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnResume: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnPause: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnStop: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnDestroy: State<((LifecycleOwner) -> Unit)?>,
    private val currentOnAny: State<((LifecycleOwner, Lifecycle.Event) -> Unit)?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each run creates and adds a new observer rather than reusing an earlier one.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The observer gets the State holders rather than their current values, so callbacks
        // swapped in later are used when events arrive, without adding the observer again.
        val observer = StateLifecycleObserver(
            currentOnCreate,
            currentOnStart,
            currentOnResume,
            currentOnPause,
            currentOnStop,
            currentOnDestroy,
            currentOnAny,
        )
        // A Lifecycle brings a newly added observer up to its current state, so ON_CREATE,
        // ON_START or ON_RESUME callbacks may fire during this call.
        lifecycleOwner.lifecycle.addObserver(observer)
        // The result carries this exact observer instance together with its owner.
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
