/*
 * Display data for a statistics overview: formatted total time, y-axis labels, an optional y-axis
 * maximum, the week text and its samples.
 */
package performance.ui2

import kotlinx.collections.immutable.ImmutableList as b_2
import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceStatisticsOverviewUIModel(
    val totalTimeSpent: String,
    val yAxisLabels: b_2<String>,
    val yAxisMaximum: Float?,
    val weekDate: String,
    val samples: b_2<PerformanceSampleUIModel>
)
