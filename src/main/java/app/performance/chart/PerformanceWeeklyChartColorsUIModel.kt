/*
 * Immutable colors for the weekly chart's dividers, axis texts and indicators. The check-in color
 * and the today brush are nullable, and today uses a Brush rather than a Color.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Immutable
data class PerformanceWeeklyChartColorsUIModel(
    val verticalDivider: Color,
    val horizontalDivider: Color,
    val checkInIndicator: Color?,
    val todayIndicator: Brush?,
    val xAxisTitle: Color,
    val xAxisSubTitle: Color,
    val yAxisHeadline: Color,
    val yAxisLabel: Color
)
