/*
 * One selectable goal choice with its text and numeric goal value.
 */
package performance.model

import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceGoalOptionUIModel(val isSelected: Boolean, val description: String, val goalValue: Int)
