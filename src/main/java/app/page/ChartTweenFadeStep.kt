/*
 * Takes the border configuration's horizontal offset fraction from 1 to 0 during the collapse,
 * rewriting the shared state on each frame.
 */
package app.page

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloat
import performance.cell.PerformanceCellsTransitionUIModel

class ChartTweenFadeStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        // The tween supplies a 100 ms start delay.
        animateFloat(1f, 0.0f, animationSpec = tween(delayMillis = 100)) { value, _ ->
            state.value = state.value.copy(borderConfiguration = state.value.borderConfiguration.copy(horizontalOffsetFraction = value))
        }
    }
}
