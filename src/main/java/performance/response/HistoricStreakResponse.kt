package performance.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required because none has a default, and the three timestamps decode as f8.i.
 */
@Serializable
data class HistoricStreakResponse(
  val id: String,
  @SerialName("weekly_training_count") val weeklyTrainingCount: Int,
  @SerialName("created_at") val createdAt: f8.i,
  @SerialName("week_of") val weekOf: f8.i,
  @SerialName("weekly_training_goal") val weeklyTrainingGoal: Int,
  @SerialName("updated_at") val updatedAt: f8.i,
  @SerialName("streak_count") val streakCount: Int,
)
