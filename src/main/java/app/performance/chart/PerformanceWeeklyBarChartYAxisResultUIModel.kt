/*
 * One measured y-axis label: its title string, node measures and text layout result.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextLayoutResult
import app.measure.NodeMeasureResult

@Immutable
data class PerformanceWeeklyBarChartYAxisResultUIModel(
    val title: String,
    val measures: NodeMeasureResult,
    val textLayoutResult: TextLayoutResult,
)
