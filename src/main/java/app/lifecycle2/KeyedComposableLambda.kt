/*
 * Holds the keys and optional lifecycle callbacks of one LifecycleEffect call. When invoked with a
 * Composer and flags, it calls LifecycleEffect again with exactly those stored values.
 */
package app.lifecycle2

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Recomposition entry point that runs LifecycleEffect again with the same keys and callbacks.
internal class KeyedComposableLambda(
    private val keys: Array<Any?>,
    private val onCreate: ((LifecycleOwner) -> Unit)?,
    private val onStart: ((LifecycleOwner) -> Unit)?,
    private val onResume: ((LifecycleOwner) -> Unit)?,
    private val onPause: ((LifecycleOwner) -> Unit)?,
    private val onStop: ((LifecycleOwner) -> Unit)?,
    private val onDestroy: ((LifecycleOwner) -> Unit)?,
    private val onAny: ((LifecycleOwner, Lifecycle.Event) -> Unit)?,
    private val changed: Int,
    private val extraFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The keys are spread back into the vararg, so LifecycleEffect gets them in the original
        // order. Any callback that was null stays null.
        LifecycleEffect(
            *keys,
            onCreate = onCreate,
            onStart = onStart,
            onResume = onResume,
            onPause = onPause,
            onStop = onStop,
            onDestroy = onDestroy,
            onAny = onAny,
        )
    }
}
