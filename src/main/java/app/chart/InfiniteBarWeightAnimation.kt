/*
 * Loops a bar's weight between 0 and 1 with no end, reversing direction every second. The start is
 * staggered by the bar's index.
 */
package app.chart

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

suspend fun animateInfiniteBarWeight(
    isEnabled: Boolean,
    index: Int,
    weightState: MutableFloatState
) {
    // Runs only when isEnabled is true, the opposite case from animateBarWeight.
    if (!isEnabled) return
    delay(index * 200L)
    // With an infinite repeatable spec this call never completes on its own. It ends only when the
    // calling coroutine is cancelled.
    animate(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Reverse
        )
    ) { value, _ ->
        weightState.floatValue = value
    }
}
