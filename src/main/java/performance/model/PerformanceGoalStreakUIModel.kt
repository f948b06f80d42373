/*
 * A streak with a title, a description and an integer value.
 */
package performance.model

import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceGoalStreakUIModel(val title: String, val description: String, val value: Int)
