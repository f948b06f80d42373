/*
 * Display state made of a metric, a check-in flag and a list of time slots, each wrapping a
 * PerformanceStatisticsOverviewUIModel; @Immutable with immutable lists lets Compose compare
 * instances.
 */
package performance.ui2

import kotlinx.collections.immutable.ImmutableList as b_2
import androidx.compose.runtime.Immutable
import performance.ui.PerformanceMetricUIModel
import performance.ui.PerformanceTimeSlotUIModel

@Immutable
data class PerformanceStatisticsUIModel(
    val metric: PerformanceMetricUIModel,
    val checkInWasPerformed: Boolean,
    val timeSlots: b_2<PerformanceTimeSlotUIModel<PerformanceStatisticsOverviewUIModel>>
)
