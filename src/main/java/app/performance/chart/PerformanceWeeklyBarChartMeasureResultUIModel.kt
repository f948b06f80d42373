package app.performance.chart

import androidx.compose.runtime.Immutable
import app.measure.NodeMeasureResult

/**
 * Holds every measured chart element from one pass, together with the y-axis maximum valid height.
 */
@Immutable
data class PerformanceWeeklyBarChartMeasureResultUIModel(
    val horizontalDividers: M7.b_2<NodeMeasureResult>,
    val verticalDivider: NodeMeasureResult,
    val xAxisCells: M7.b_2<PerformanceWeeklyBarChartXAxisResultUIModel>,
    val yAxisCells: M7.b_2<PerformanceWeeklyBarChartYAxisResultUIModel>,
    val bars: M7.b_2<NodeMeasureResult>,
    val tooltips: M7.b_2<NodeMeasureResult>,
    val checkInIndicators: M7.b_2<NodeMeasureResult>,
    val todayDayIndicators: M7.b_2<NodeMeasureResult>,
    val yMaximumValidHeight: Int,
)
