/*
 * Moves the metric configuration's horizontal offset fraction from 0 to 1 as one collapse step.
 */
package app.page

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloat
import performance.cell.PerformanceCellsTransitionUIModel

internal class ChartTweenFadeInStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        // The tween passed in adds a 100 ms delay before the value leaves 0.
        animateFloat(0f, 1f, animationSpec = tween(delayMillis = 100)) { value, _ ->
            state.value = state.value.copy(metricConfiguration = state.value.metricConfiguration.copy(horizontalOffsetFraction = value))
        }
    }
}
