/*
 * Builds the starting values of the performance cells transition model once.
 */
package app.page

import app.theme2.Spacing
import performance.cell.PerformanceCellChartTransitionUIModel
import performance.cell.PerformanceCellGoalTransitionUIModel
import performance.cell.PerformanceCellMetricTransitionUIModel
import performance.cell.PerformanceCellsTransitionUIModel

internal object TransitionDefaults {
    val defaultState = run {
        // One spacing token feeds both the chart end padding and the metric start padding, so they
        // start equal. goalExpandedTransition animates from this same spacing4 down to spacing0.
        val spacingTransition = Spacing.spacing4
        PerformanceCellsTransitionUIModel(
            chartConfiguration = PerformanceCellChartTransitionUIModel(
                widthFraction = 0.5f,
                endPadding = spacingTransition,
            ),
            metricConfiguration = PerformanceCellMetricTransitionUIModel(
                horizontalOffsetFraction = 1f,
                startPadding = spacingTransition,
                endPadding = Spacing.spacing0,
            ),
            goalConfiguration = PerformanceCellGoalTransitionUIModel(
                widthFraction = 1f,
            ),
        )
    }
}
