/*
 * Pairs a training id with its completion instant, which may be null.
 */
package fitness.performance

import kotlinx.datetime.Instant as Moment

data class PerformanceTrainingSummary(
    val id: String,
    val completedDate: Moment?,
)
