/*
 * Grows the border configuration's end padding from Spacing.spacing0 to Spacing.spacing4 during
 * the collapse.
 */
package app.page

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.theme2.Spacing
import app.ui.animation.animateDp
import performance.cell.PerformanceCellsTransitionUIModel

class ChartSizeTweenStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        // Unlike the metric padding step, this one passes a tween with a 100 ms start delay. The
        // Dp is stored as its Float value.
        animateDp(Spacing.spacing0, Spacing.spacing4, animationSpec = tween(delayMillis = 100)) { value, _ ->
            state.value = state.value.copy(borderConfiguration = state.value.borderConfiguration.copy(endPadding = value.value))
        }
    }
}
