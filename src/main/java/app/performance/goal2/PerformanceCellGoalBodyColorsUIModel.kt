/*
 * Immutable color set for the goal body: one label color plus the daily chart's colors.
 */
package app.performance.goal2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PerformanceCellGoalBodyColorsUIModel(
    val dailyChartLabel: Color,
    val dailyChartBorder: PerformanceCellGoalDailyChartColorsUIModel,
)
