/*
 * Carries time-in-club statistics decoded by kotlinx.serialization; every field is required and
 * non-nullable.
 */
package performance.response

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeInClubResponse(
    @SerialName("total_minutes")
    val totalNumberOfMinutes: Int,

    @SerialName("average_per_visit")
    val numberOfMinutesAveragePerVisit: Int,

    @SerialName("visits")
    val numberOfVisits: Int,

    @SerialName("minutes_per_day")
    val weeklyTimeStatistics: Map<LocalDate, Int>,

    @SerialName("week")
    val weekDate: String,

    @SerialName("has_checked_in")
    val hasCheckedIn: Boolean
)
