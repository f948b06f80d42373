/*
 * Holds the open flag and the scale and alpha animations for a dropdown, and offers a suspending
 * hide that fades it out and then resets it.
 */
package app.dropdown

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import app.theme2.MotionTokens

@Stable
internal class AppDropdownState {

    val expanded = mutableStateOf(false)
    val scaleAnimatable = Animatable(initialValue = 0.75f)
    val scaleState = scaleAnimatable.asState()

    val alphaAnimatable = Animatable(initialValue = 1f)
    val alphaState = alphaAnimatable.asState()

    /**
     * Steps run in order: fade out, reset the scale to its 0.75 start, then clear expanded, which
     * turns false only after the fade completes.
     */
    suspend fun hide() {
        alphaAnimatable.animateTo(
            targetValue = 0f,
            animationSpec = MotionTokens.createTween<Float>(duration = MotionTokens.slowDuration)
        )
        scaleAnimatable.snapTo(0.75f)
        expanded.value = false
    }
}
