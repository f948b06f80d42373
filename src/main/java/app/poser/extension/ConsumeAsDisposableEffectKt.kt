/*
 * Attaches an event handler to an EventSource for as long as the composable stays in composition,
 * using the current lifecycle owner, and detaches it on dispose.
 */
package app.poser.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.poser.event.EventSource

@Composable
fun <T : Any> EventSource<T>.ConsumeAsDisposableEffect(
    eventsHandler: T,
    vararg keys: Any?
) {
    val currentLifecycleOwner = LocalLifecycleOwner.current
    // A change to any key, the source, the handler or the lifecycle owner disposes the old
    // observer and registers a new one.
    DisposableEffect(*keys, this, eventsHandler, currentLifecycleOwner) {
        val eventObserver = observe(currentLifecycleOwner, eventsHandler)
        object : DisposableEffectResult {
            override fun dispose() {
                // The observer is removed from the lifecycle captured when it was registered, not
                // from a newer owner.
                currentLifecycleOwner.lifecycle.removeObserver(eventObserver)
            }
        }
    }
}
