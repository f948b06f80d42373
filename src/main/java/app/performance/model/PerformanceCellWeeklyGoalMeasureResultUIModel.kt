/*
 * Groups the measured chevron icon and week date of a weekly goal cell; either may be absent.
 */
package app.performance.model

import androidx.compose.runtime.Immutable
import app.measure.NodeMeasureResult

@Immutable
data class PerformanceCellWeeklyGoalMeasureResultUIModel(
    val chevronIcon: NodeMeasureResult?,
    val weekDateText: PerformanceGoalDateMeasureResultUIModel?
)
