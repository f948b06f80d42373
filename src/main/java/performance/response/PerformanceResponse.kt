/*
 * Aggregates the performance payload, each section a nested serializable response decoded with
 * this one.
 */
package performance.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PerformanceResponse(
    @SerialName("trainings")
    val completedTrainings: List<PerformanceTrainingResponse>?,

    @SerialName("week_streak")
    val weekStreak: WeekStreakResponse?,

    @SerialName("overall_streak")
    val overallStreak: OverallStreakResponse?,

    @SerialName("current_challenge")
    val currentChallenge: CurrentChallengeResponse?,

    @SerialName("time_in_club")
    val timeInClub: TimeInClubResponse
)
