/*
 * Lets composables react to lifecycle events of the current LifecycleOwner. OnResumeEffect
 * forwards to LifecycleEffect with only the resume callback. LifecycleEffect holds each callback
 * in updated state and sets up a LifecycleObserverEffect inside a DisposableEffect. That
 * DisposableEffect's result is disposed when the composable leaves composition or its keys change.
 */
package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The keys restart the observer exactly as they do in LifecycleEffect.
 */
@Composable
fun OnResumeEffect(vararg keys: Any?, onResume: (LifecycleOwner) -> Unit) {
    LifecycleEffect(*keys, onResume = onResume)
}

@Composable
fun LifecycleEffect(
    vararg keys: Any?,
    onCreate: ((LifecycleOwner) -> Unit)? = null,
    onStart: ((LifecycleOwner) -> Unit)? = null,
    onResume: ((LifecycleOwner) -> Unit)? = null,
    onPause: ((LifecycleOwner) -> Unit)? = null,
    onStop: ((LifecycleOwner) -> Unit)? = null,
    onDestroy: ((LifecycleOwner) -> Unit)? = null,
    onAny: ((LifecycleOwner, Lifecycle.Event) -> Unit)? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer reads the latest callbacks without restarting the effect
    val currentOnCreate = rememberUpdatedState(onCreate)
    val currentOnStart = rememberUpdatedState(onStart)
    val currentOnResume = rememberUpdatedState(onResume)
    val currentOnPause = rememberUpdatedState(onPause)
    val currentOnStop = rememberUpdatedState(onStop)
    val currentOnDestroy = rememberUpdatedState(onDestroy)
    val currentOnAny = rememberUpdatedState(onAny)
    // The effect restarts, disposing its previous result, only when the lifecycle owner or a key
    // changes. New callbacks alone do not restart it.
    DisposableEffect(lifecycleOwner, *keys) {
        LifecycleObserverEffect(
            lifecycleOwner,
            currentOnCreate,
            currentOnStart,
            currentOnResume,
            currentOnPause,
            currentOnStop,
            currentOnDestroy,
            currentOnAny
        ).invoke(this)
    }
}
