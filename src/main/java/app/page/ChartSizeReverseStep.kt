/*
 * Shrinks the goal configuration's start padding from Spacing.spacing4 to Spacing.spacing0 as a
 * collapse step.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.theme2.Spacing
import app.ui.animation.animateDpDefault
import performance.cell.PerformanceCellsTransitionUIModel

class ChartSizeReverseStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        // value.value stores the Dp as a plain Float of dp units, so startPadding carries no unit.
        animateDpDefault(Spacing.spacing4, Spacing.spacing0) { value, _ ->
            state.value = state.value.copy(goalConfiguration = state.value.goalConfiguration.copy(startPadding = value.value))
        }
    }
}
