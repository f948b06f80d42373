/*
 * Drives the goal configuration's horizontal offset fraction from 1 down to 0 during the collapse,
 * copying the model on every frame.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloatDefault
import performance.cell.PerformanceCellsTransitionUIModel

internal class ChartFadeOutStep(val state: MutableState<PerformanceCellsTransitionUIModel>) {
    suspend fun play() {
        animateFloatDefault(1f, 0f) { value, _ ->
            state.value = state.value.copy(goalConfiguration = state.value.goalConfiguration.copy(horizontalOffsetFraction = value))
        }
    }
}
