/*
 * Background, default and text colors for one daily chart, grouped as a single immutable value.
 */
package app.performance.goal2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PerformanceCellGoalDailyChartColorsUIModel(
    val backgroundColor: Color,
    val defaultColor: Color,
    val textColor: Color,
)
