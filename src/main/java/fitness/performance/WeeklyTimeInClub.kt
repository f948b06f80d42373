package fitness.performance

import kotlinx.datetime.Instant as Moment

/**
 * Weekly time in club performance.
 *
 * @param totalNumberOfMinutes total number of minutes of the week.
 * @param numberOfMinutesAveragePerVisit average number of minutes per visit.
 * @param numberOfVisits number of visits.
 * @param weeklyTimeStatistics weekly time statistics.
 * @param weekDate week day and month.
 * @param weekTimeStamp the left date of the week.
 * @param hasCheckedIn gym check-in info.
 */
data class WeeklyTimeInClub(
    val totalNumberOfMinutes: Int,
    val numberOfMinutesAveragePerVisit: Int,
    val numberOfVisits: Int,
    val weeklyTimeStatistics: List<WeeklyTimeStatisticSample>,
    val weekDate: String,
    val weekTimeStamp: Moment?,
    val hasCheckedIn: Boolean,
)
