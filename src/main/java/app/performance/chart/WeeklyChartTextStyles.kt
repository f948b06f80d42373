/*
 * Bundles the four axis text styles for the weekly chart into one value marked @Immutable for
 * Compose.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class WeeklyChartTextStyles(
    // axis labels
    val xAxisTitle: TextStyle,
    val xAxisSubTitle: TextStyle,
    val yAxisHeadline: TextStyle,
    val yAxisLabel: TextStyle,
) {
    /**
     * Replaces the data-class default with a fixed prefix followed by each of the four styles.
     */
    override fun toString(): String =
        "PerformanceWeeklyChartTextStylesUIModel(xAxisTitle=$xAxisTitle, xAxisSubTitle=$xAxisSubTitle, yAxisHeadline=$yAxisHeadline, yAxisLabel=$yAxisLabel)"
}
