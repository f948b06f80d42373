package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateToStart
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the fourth padding value back to its start.
 */
internal suspend fun animatePaddingSlot4ToStart(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // No bounds are passed here; animateToStart takes only the setter.
    animateToStart(SetPaddingSlot4Value(chartState))
}
