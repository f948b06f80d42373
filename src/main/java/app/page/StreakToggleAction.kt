/*
 * A no-argument callback that logs an expand event when the streak expands, then writes a new grid
 * state model to the shared MutableState. The chart and goal states are carried over unchanged.
 */
package app.page

import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import performance.cell.ExpandState
import performancestatistics.PerformanceStatisticsGridStateUIModel
import androidx.compose.runtime.MutableState

class StreakToggleAction (
    val expandStreak: Boolean,
    val analytics: AnalyticsTracker,
    val showStreak: Boolean,
    val streakState: ExpandState,
    val gridStateDelegate: MutableState<PerformanceStatisticsGridStateUIModel>,
) : () -> Unit {
    override operator fun invoke() {
        // Log an analytics event when the streak cell is expanded
        if (expandStreak) {
            analytics.logEventWithParams(
                AnalyticsEvent.Expand,
                AnalyticsParam.ExpansionText to "Overall_Streak"
            )
        }

        // The first argument takes streakState only when showStreak is set, otherwise Collapsed.
        // Unlike ExpandAction, the third argument is never null and a Collapsed goal is not turned
        // into null.
        gridStateDelegate.value = PerformanceStatisticsGridStateUIModel(
            if (showStreak) streakState else ExpandState.Collapsed,
            gridStateDelegate.value.currentChartCellState,
            if (expandStreak) ExpandState.Expanded else ExpandState.Collapsed,
            gridStateDelegate.value.currentGoalCellState
        )
    }
}
