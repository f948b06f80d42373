/*
 * Runs a default float animation from 1 down to 0, handing each value to ChartAlphaLambda.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.chart.ChartAlphaLambda
import app.ui.animation.animateFloatDefault
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the chart alpha from 1 to 0.
 */
internal suspend fun fadeOutChartAlpha(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // The arguments are the start value, the end value, then the receiver.
    animateFloatDefault(1.0f, 0.0f, ChartAlphaLambda(chartState, 1))
}
