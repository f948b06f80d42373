/*
 * Immutable result of measuring the weekly bar chart. It holds a NodeMeasureResult for each
 * divider, bar, tooltip, check-in indicator and today indicator, along with the measured x and y
 * axis cells and their text layouts. It also carries yMaximumValidHeight as an integer.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable
import app.measure.NodeMeasureResult

@Immutable
data class PerformanceWeeklyBarChartMeasureResultUIModel(
    val horizontalDividers: kotlinx.collections.immutable.ImmutableList<NodeMeasureResult>,
    val verticalDivider: NodeMeasureResult,
    val xAxisCells: kotlinx.collections.immutable.ImmutableList<PerformanceWeeklyBarChartXAxisResultUIModel>,
    val yAxisCells: kotlinx.collections.immutable.ImmutableList<PerformanceWeeklyBarChartYAxisResultUIModel>,
    val bars: kotlinx.collections.immutable.ImmutableList<NodeMeasureResult>,
    val tooltips: kotlinx.collections.immutable.ImmutableList<NodeMeasureResult>,
    val checkInIndicators: kotlinx.collections.immutable.ImmutableList<NodeMeasureResult>,
    val todayDayIndicators: kotlinx.collections.immutable.ImmutableList<NodeMeasureResult>,
    val yMaximumValidHeight: Int,
)
