/*
 * Chart samples, completion rate and labels for one week, with current and longest streaks that
 * may each be null.
 */
package performance.model

import kotlinx.collections.immutable.ImmutableList as b_2
import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceGoalOverviewUIModel(val samples: b_2<PerformanceGoalSampleUIModel>, val completionRate: Float, val trainingCountLabel: String, val weekDate: String, val currentStreak: PerformanceGoalStreakUIModel?, val longestStreak: PerformanceGoalStreakUIModel?)
