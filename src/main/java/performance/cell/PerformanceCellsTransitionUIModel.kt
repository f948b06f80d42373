/*
 * Bundles the chart, metric and goal transition models; the no-argument form builds each with its
 * own defaults, so callers pass only the parts that change.
 */
package performance.cell

import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceCellsTransitionUIModel(
    val chartConfiguration: PerformanceCellChartTransitionUIModel = PerformanceCellChartTransitionUIModel(),
    val metricConfiguration: PerformanceCellMetricTransitionUIModel = PerformanceCellMetricTransitionUIModel(),
    val goalConfiguration: PerformanceCellGoalTransitionUIModel = PerformanceCellGoalTransitionUIModel(),
)
