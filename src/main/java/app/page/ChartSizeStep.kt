/*
 * Grows the metric configuration's end padding from Spacing.spacing0 to Spacing.spacing4, the
 * mirror of the goal's start-padding step.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.theme2.Spacing
import app.ui.animation.animateDpDefault
import performance.cell.PerformanceCellsTransitionUIModel

class ChartSizeStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        animateDpDefault(Spacing.spacing0, Spacing.spacing4) { value, _ ->
            state.value = state.value.copy(metricConfiguration = state.value.metricConfiguration.copy(endPadding = value.value))
        }
    }
}
