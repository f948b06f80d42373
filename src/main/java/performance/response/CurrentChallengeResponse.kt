/*
 * Serializable model of a current challenge; SerialName maps the snake_case JSON keys to camelCase
 * fields, and all seven fields are required because none has a default.
 */
package performance.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentChallengeResponse(
  val name: String,
  val content: String,
  @SerialName("percentage_completed") val percentageCompleted: Int,
  @SerialName("calories_burned") val caloriesBurned: Int,
  @SerialName("exercise_count") val exerciseCount: Int,
  @SerialName("targeted_muscles") val targetedMuscles: List<String>,
  @SerialName("targeted_muscles_image") val targetedMusclesImage: Map<String, String>,
)
