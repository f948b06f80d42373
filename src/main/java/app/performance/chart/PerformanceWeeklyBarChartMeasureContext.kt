/*
 * Immutable inputs for measuring the weekly bar chart: size, optional statistics, text measurer
 * and styles. Implementing Density through density and fontScale lets measuring code convert dp
 * and sp directly.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import performance.ui2.PerformanceStatisticsOverviewUIModel

@Immutable
internal data class PerformanceWeeklyBarChartMeasureContext(
    override val density: Float,
    override val fontScale: Float,
    val size: IntSize,
    val statistics: PerformanceStatisticsOverviewUIModel?,
    val textMeasurer: TextMeasurer,
    val styles: WeeklyChartTextStyles,
) : Density
