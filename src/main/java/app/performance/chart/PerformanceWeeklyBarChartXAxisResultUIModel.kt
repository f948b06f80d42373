/*
 * One measured x-axis cell: its sample, together with the NodeMeasureResult and TextLayoutResult
 * of both its title and its subtitle.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextLayoutResult
import app.measure.NodeMeasureResult
import performance.ui2.PerformanceSampleUIModel

@Immutable
data class PerformanceWeeklyBarChartXAxisResultUIModel(
    val sample: PerformanceSampleUIModel,
    val titleMeasures: NodeMeasureResult,
    val subTitleMeasures: NodeMeasureResult,
    val titleLayoutResult: TextLayoutResult,
    val subTitleLayoutResult: TextLayoutResult,
)
