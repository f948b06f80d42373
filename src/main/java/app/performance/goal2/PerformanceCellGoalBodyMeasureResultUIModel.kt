/*
 * Immutable result of measuring a goal body: each daily chart's measurement, the add button's, and
 * the parent's constrained width and height.
 */
package app.performance.goal2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.measure.NodeMeasureResult

/**
 * PersistentList here is only an alias for ImmutableList.
 */
@Immutable
data class PerformanceCellGoalBodyMeasureResultUIModel(
    val dailyCharts: PersistentList<PerformanceGoalDailyChartResultUIModel>,
    val addButton: NodeMeasureResult,
    val parentConstrainedWidth: Int,
    val parentConstrainedHeight: Int,
)
