/*
 * Moves the metric configuration's vertical offset fraction from 0.5 up to 1 as one collapse step,
 * and leaves every other field of the model unchanged.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloatDefault
import performance.cell.PerformanceCellsTransitionUIModel

internal class ChartFadeInStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        animateFloatDefault(0.5f, 1f) { value, _ ->
            state.value = state.value.copy(metricConfiguration = state.value.metricConfiguration.copy(verticalOffsetFraction = value))
        }
    }
}
