/*
 * One chart point: a float value and its display title.
 */
package performance.model

import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceGoalSampleUIModel(val value: Float, val title: String)
