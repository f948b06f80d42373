/*
 * Closed set of three performance item states. CreateItem and ViewItem both carry a metric and
 * time slots of weekly goal overviews, ViewItem adds feedback and latest-goal data, and EmptyItem
 * holds nothing. A when over PerformanceItem without an else branch must cover all three.
 */
package performance.model

import kotlinx.collections.immutable.ImmutableList as b_2
import androidx.compose.runtime.Immutable
import performance.ui.PerformanceMetricUIModel
import performance.ui.PerformanceTimeSlotUIModel

@Immutable
sealed interface PerformanceItem {
    @Immutable
    data class CreateItem(val metric: PerformanceMetricUIModel, val timeSlots: b_2<PerformanceTimeSlotUIModel<PerformanceGoalOverviewUIModel>>) : PerformanceItem

    @Immutable
    object EmptyItem : PerformanceItem

    @Immutable
    data class ViewItem(val metric: PerformanceMetricUIModel, val timeSlots: b_2<PerformanceTimeSlotUIModel<PerformanceGoalOverviewUIModel>>, val wasWeeklyGoalFeedbackProvided: Boolean, val latestWeeklyGoal: Int) : PerformanceItem
}
