/*
 * Animates the metric's vertical offset fraction in the chart state from 0 to 1.
 */
package app.page

import androidx.compose.runtime.MutableState
import app.ui.animation.animateFloatDefault
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the metric's vertical offset from 0 to 1.
 */
internal suspend fun animateMetricVerticalOffset(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // Kind 0 makes ChartAnimationLambda copy each value into
    // metricConfiguration.verticalOffsetFraction.
    animateFloatDefault(0.0f, 1.0f, ChartAnimationLambda(chartState, 0))
}
