/*
 * Tracks the current and previous expand state of the chart cell and of the goal cell. All four
 * are null by default.
 */
package performancestatistics

import performance.cell.ExpandState

data class PerformanceStatisticsGridStateUIModel(
    val currentChartCellState: ExpandState? = null,
    val previousChartCellState: ExpandState? = null,
    val currentGoalCellState: ExpandState? = null,
    val previousGoalCellState: ExpandState? = null,
)
