/*
 * Animates the chart state's third margin value from 0 up to 1.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloatDefault
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the third margin value from 0 to 1.
 */
internal suspend fun animateMarginSlot3(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // SetMarginSlot3Value receives each animated value between 0 and 1.
    animateFloatDefault(0.0f, 1.0f, SetMarginSlot3Value(chartState))
}
