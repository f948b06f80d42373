/*
 * Function object that can be passed as an onClick lambda; each invocation launches a coroutine in
 * the stored scope running fadeIn on offsetFraction.
 */
package app.message

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FiamPrimaryClick(
    private val scope: CoroutineScope,
    private val offsetFraction: Animatable<Float, AnimationVector1D>,
    private val onPrimaryAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            fadeIn(offsetFraction)
            // Called only after fadeIn returns.
            onPrimaryAction()
        }
    }
}
