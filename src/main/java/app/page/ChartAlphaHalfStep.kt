/*
 * Dims the goal configuration halfway as one step of the chart collapse transition.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloatDefault
import performance.cell.PerformanceCellsTransitionUIModel

class ChartAlphaHalfStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        // Each frame copies the whole model and changes only alpha, moving it from 1 to 0.5.
        animateFloatDefault(1f, 0.5f) { value, _ ->
            state.value = state.value.copy(goalConfiguration = state.value.goalConfiguration.copy(alpha = value))
        }
    }
}
