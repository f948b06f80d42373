/*
 * Fetches the user's performance for one date from the performance endpoint and maps the decoded
 * response into a Performance model. Absent sections are handled differently: missing trainings
 * become an empty list, and a missing challenge, overall streak or week streak stays null. The
 * challenge and the week streak get their muscle images through MuscleImagesFactory. Time-in-club
 * statistics are keyed by day, sorted, and padded to seven consecutive days starting at the
 * earliest day.
 */
package app.performance3

import app.format.apiDateFormat
import app.suspend.SuspendAction
import app.zone2.AmsterdamTimeZone
import fitness.performance.Challenge
import fitness.performance.OverallStreak
import fitness.performance.Performance
import fitness.performance.PerformanceTrainingSummary
import fitness.performance.WeekStreak
import fitness.performance.WeeklyTimeInClub
import fitness.performance.WeeklyTimeStatisticSample
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.format
import kotlinx.datetime.plus
import performance.response.PerformanceResponse

public class PerformanceServiceImpl(
    private val client: HttpClient,
    private val muscleImagesFactory: MuscleImagesFactory,
) : SuspendAction {
    /**
     * Exceptions from the request, from body decoding or from MuscleImagesFactory are not caught
     * here and reach the caller.
     */
    override suspend fun execute(date: LocalDate): Performance {
        val response = client.get("/v1/user/performance") {
            date.let {
                parameter("date", it.format(apiDateFormat))
            }
        }
            .body<PerformanceResponse>()

        // A null trainings list becomes an empty list, so Performance never receives null here.
        val trainings = response.completedTrainings?.map {
            PerformanceTrainingSummary(
                it.id,
                it.completedDate,
            )
        } ?: emptyList()

        val performance = Performance(
            trainings = trainings,
            currentChallenge = response.currentChallenge?.let {
                Challenge(
                    it.name,
                    it.content,
                    it.percentageCompleted,
                    it.caloriesBurned,
                    it.exerciseCount,
                    muscleImagesFactory.createMuscleImages(it.targetedMuscles, it.targetedMusclesImage),
                )
            },
            response.overallStreak?.let {
                OverallStreak(
                    it.heading,
                    it.content,
                    it.weeklyStreakCount,
                    it.longestStreakCount,
                )
            },
            response.weekStreak?.let {
                WeekStreak(
                    muscleImagesFactory.createMuscleImages(it.targetedMuscles, it.targetedMusclesImage),
                )
            },
            response.timeInClub.let {
                // Any failure inside this block yields an empty list instead of an error,
                // including firstKey on an empty map. Each day is turned into its start instant in
                // the Amsterdam zone.
                val stats = runCatching {
                    it.weeklyTimeStatistics.mapValues {
                        WeeklyTimeStatisticSample(it.key.atStartOfDayIn(AmsterdamTimeZone.amsterdamZone), it.value)
                    }.toSortedMap().let { stats ->
                        val startDate = stats.firstKey()

                        // Seven days from the first day, days without data get a zero sample
                        (0..6).map {
                            // For example, data for the first and third days gives seven samples,
                            // with zero minutes on days two and four to seven. Keys more than six
                            // days after the first are dropped.
                            val localDate = startDate + DatePeriod(days = it)
                            stats[localDate] ?: WeeklyTimeStatisticSample(
                                localDate.atStartOfDayIn(AmsterdamTimeZone.amsterdamZone),
                                0,
                            )
                        }
                    }
                }.getOrNull() ?: emptyList()

                // The last timestamp passed here is the start of the seventh padded day, not the
                // last day with data. It is null only when stats came back empty.
                WeeklyTimeInClub(
                    it.totalNumberOfMinutes,
                    it.numberOfMinutesAveragePerVisit,
                    it.numberOfVisits,
                    weeklyTimeStatistics = stats,
                    it.weekDate,
                    stats.lastOrNull()?.timeStamp,
                    it.hasCheckedIn,
                )
            },
        )

        return performance
    }
}
