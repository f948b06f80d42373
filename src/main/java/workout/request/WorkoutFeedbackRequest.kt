/*
 * Serializable workout feedback whose SerialName annotations map camelCase fields to snake_case
 * JSON keys.
 */
package workout.request

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so callers must supply every value, including the completion instant.
 */
@Serializable
data class WorkoutFeedbackRequest(
    @SerialName("suggest_workout_again") val suggestWorkoutAgain: Boolean,
    @SerialName("difficulty_level") val difficultyLevel: String,
    @SerialName("confidence_level") val confidenceLevel: Float,
    val comment: String,
    @SerialName("completed_at") val completedDateTime: Instant,
)
