/*
 * Wraps closing as a callback: each call fades the offset to 1f in a coroutine, then calls
 * onClose.
 */
package app.message

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffsetCloseAction(
    private val scope: CoroutineScope,
    private val offsetFraction: Animatable<Float, AnimationVector1D>,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            fadeIn(offsetFraction)
            // Not reached if the fade is cancelled, either because the scope ends or because
            // another animation starts on the same Animatable.
            onClose()
        }
    }
}
