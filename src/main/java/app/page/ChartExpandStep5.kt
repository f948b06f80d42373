/*
 * Animates the chart state's first margin value from 1 down to 0.5.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloatDefault
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the first margin value from 1 to 0.5.
 */
internal suspend fun halveMarginSlot1(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // The animation stops at 0.5, not 0, so half the value remains.
    animateFloatDefault(1.0f, 0.5f, SetMarginSlot1ValueBis(chartState))
}
