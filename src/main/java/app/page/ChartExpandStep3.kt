package app.page

import androidx.compose.runtime.MutableState
import app.chart.ChartScaleLambda
import app.theme2.Spacing
import app.ui.animation.animateDpDefault
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Animates the chart scale spacing from [Spacing.spacing4] down to [Spacing.spacing0].
 */
internal suspend fun shrinkChartScale(
    chartState: MutableState<PerformanceCellsTransitionUIModel>,
) {
    // Ends at spacing0, so this value is zero once the animation finishes.
    animateDpDefault(Spacing.spacing4, Spacing.spacing0, ChartScaleLambda(chartState, 1))
}
