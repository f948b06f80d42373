/*
 * Serializable request body that marks a workout completed, with feedback for each exercise.
 */
package workout.request

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each default is filled in when the object is built, so the completion time is the clock time at
 * construction.
 */
@Serializable
data class CompleteWorkoutRequest(
    @SerialName("exercise_feedback") val exerciseFeedbackRequest: List<ExerciseFeedbackRequest> = listOf(),
    @SerialName("completed_at") val completedDateTime: Instant = Clock.System.now(),
    val status: String = "completed",
)
