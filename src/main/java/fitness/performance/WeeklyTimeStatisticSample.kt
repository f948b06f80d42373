package fitness.performance

import kotlinx.datetime.Instant as Moment

/**
 * Weekly time statistic sample performance.
 *
 * @param timeStamp the timeStamp of the weekly time statistic sample.
 * @param value the value of the weekly time statistic sample.
 */
data class WeeklyTimeStatisticSample(
    val timeStamp: Moment,
    val value: Int,
)
