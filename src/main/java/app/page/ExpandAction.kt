/*
 * A no-argument callback that optionally logs an expand analytics event and then replaces the grid
 * state held in the shared MutableState with a new model. Writing a new value is what lets readers
 * of that state, such as a measure pass, see the change.
 */
package app.page

import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import performance.cell.ExpandState
import performancestatistics.PerformanceStatisticsGridStateUIModel
import androidx.compose.runtime.MutableState

class ExpandAction(
    val expand: Boolean,
    val analytics: AnalyticsTracker,
    val showStatistics: Boolean,
    val gridStateDelegate: MutableState<PerformanceStatisticsGridStateUIModel>,
) : () -> Unit {
    override operator fun invoke() {
        // Log an analytics event when the cell is expanded
        if (expand) {
            analytics.logEventWithParams(
                AnalyticsEvent.Expand,
                AnalyticsParam.ExpansionText to "Time_In_Gym"
            )
        }

        // The first argument becomes Changing when expanding and Collapsed otherwise, the chart
        // state is carried over, and the third is null whenever showStatistics is set. A Collapsed
        // goal state becomes null, so if the chart state is also null, GridLayoutMeasure treats
        // the next pass as initial.
        gridStateDelegate.value = PerformanceStatisticsGridStateUIModel(
            if (expand) ExpandState.Changing else ExpandState.Collapsed,
            gridStateDelegate.value.currentChartCellState,
            if (showStatistics) null else ExpandState.Collapsed,
            if (gridStateDelegate.value.currentGoalCellState != ExpandState.Collapsed) gridStateDelegate.value.currentGoalCellState else null
        )
    }
}
