/*
 * Measured label text and outer border for one daily chart, kept together as one value.
 */
package app.performance.goal2

import androidx.compose.runtime.Immutable
import app.measure.NodeMeasureResult
import app.measure.TextNodeMeasureResult

@Immutable
data class PerformanceGoalDailyChartResultUIModel(
    val label: TextNodeMeasureResult,
    val outerBorder: NodeMeasureResult,
)
