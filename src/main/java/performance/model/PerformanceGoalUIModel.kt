/*
 * A performance item with its goal options and an optional weekly goal.
 */
package performance.model

import kotlinx.collections.immutable.ImmutableList as b_2

data class PerformanceGoalUIModel(val item: PerformanceItem, val options: b_2<PerformanceGoalOptionUIModel>, val weeklyGoal: Int?)
