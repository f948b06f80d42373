package app.lifecycle2

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner

// Recomposition entry point that runs OnResumeEffect again with the same keys and callback.
internal class KeyedEffectContent(
    private val keys: Array<Any?>,
    private val onResume: (LifecycleOwner) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Both flags and changed are ignored; the effect is rerun only with the stored keys and
     * callback.
     */
    override fun invoke(composer: Composer, flags: Int) {
        OnResumeEffect(*keys, onResume = onResume)
    }
}
