/*
 * Immutable bar transition data: the samples with their maximum value, plus sampleCount computed
 * once from samples at construction.
 */
package app.performance.chart

import androidx.compose.runtime.Immutable
import performance.ui2.PerformanceSampleUIModel

@Immutable
data class PerformanceStatisticsBarTransitionUIModel(
    val samples: kotlinx.collections.immutable.ImmutableList<PerformanceSampleUIModel>,
    val maximumValue: Float,
) {
    val sampleCount = samples.size
}
