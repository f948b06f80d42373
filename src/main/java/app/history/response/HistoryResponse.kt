/*
 * Bundles the workouts, workout videos, scheduled classes and check-ins returned for one date into
 * a single decoded object.
 */
package app.history.response

import app.video.response.BraviVelItemResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lesson.response.LessonResponse

/**
 * Only total and nextDate accept JSON null; the four lists and date must be non-null to decode.
 */
@Serializable
data class HistoryResponse(
    @SerialName("total")
    val total: Int?,
    @SerialName("workouts")
    val workouts: List<HistoryWorkoutsResponse>,
    @SerialName("workout_videos")
    val workoutVideos: List<BraviVelItemResponse>,
    @SerialName("scheduled_classes")
    val scheduledClasses: List<LessonResponse>,
    @SerialName("checkins")
    val checkins: List<CheckInResponse>,
    @SerialName("date")
    val date: Instant,
    @SerialName("next_date")
    val nextDate: Instant?,
)
