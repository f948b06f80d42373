/*
 * Slides the border configuration's vertical offset fraction from 1 to 0 as one collapse step.
 */
package app.page

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import performance.cell.PerformanceCellsTransitionUIModel

class ChartAnimateStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        // The 100 ms tween delay means the first frames report 1, so the border holds full offset
        // before it moves toward 0.
        animate(1f, 0f, animationSpec = tween(delayMillis = 100)) { v, _ ->
            state.value = state.value.copy(borderConfiguration = state.value.borderConfiguration.copy(verticalOffsetFraction = v))
        }
    }
}
