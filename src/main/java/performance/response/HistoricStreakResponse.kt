package performance.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required because none has a default, and the three timestamps decode as kotlinx.datetime.Instant.
 */
@Serializable
data class HistoricStreakResponse(
  val id: String,
  @SerialName("weekly_training_count") val weeklyTrainingCount: Int,
  @SerialName("created_at") val createdAt: kotlinx.datetime.Instant,
  @SerialName("week_of") val weekOf: kotlinx.datetime.Instant,
  @SerialName("weekly_training_goal") val weeklyTrainingGoal: Int,
  @SerialName("updated_at") val updatedAt: kotlinx.datetime.Instant,
  @SerialName("streak_count") val streakCount: Int,
)
