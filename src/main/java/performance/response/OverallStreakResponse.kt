/*
 * Holds streak figures decoded by kotlinx.serialization, each bound to a snake_case JSON key.
 */
package performance.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverallStreakResponse(
    @SerialName("heading")
    val heading: String,

    @SerialName("content")
    val content: String,

    @SerialName("streak_count")
    val weeklyStreakCount: Int,

    @SerialName("longest_streak")
    val longestStreakCount: Int,

    @SerialName("historic_streaks")
    val historicStreaks: List<HistoricStreakResponse>?
)
