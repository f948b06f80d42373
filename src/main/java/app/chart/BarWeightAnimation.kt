/*
 * Animates one bar's weight from its current value to the sample value divided by the shared
 * maximum value. Bars are staggered by their index.
 */
package app.chart

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.performance.chart.PerformanceStatisticsBarTransitionUIModel as StatisticsBarTransitionModel
import kotlinx.coroutines.delay
import performance.ui2.PerformanceSampleUIModel

suspend fun animateBarWeight(
    isEnabled: Boolean,
    index: Int,
    weight: Float,
    sample: PerformanceSampleUIModel?,
    state: MutableState<StatisticsBarTransitionModel>,
    weightState: MutableFloatState
) {
    // Returns at once when isEnabled is true, which is the case animateInfiniteBarWeight handles.
    if (isEnabled) return
    // Staggers the bars, so the bar at index 3 starts after 600 ms.
    delay(index * 200L)
    // A null sample animates the bar down to zero.
    val value = sample?.value ?: 0f
    val animationTarget = value / state.value.maximumValue
    // Writes each frame into weightState over one second and suspends until the animation
    // finishes.
    animate(
        initialValue = weight,
        targetValue = animationTarget,
        animationSpec = tween(durationMillis = 1000)
    ) { value, _ ->
        weightState.floatValue = value
    }
}
