package nl.syrirel.remote.training.history.response

import app.video.response.BraviVelItemResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lesson.response.LessonResponse

/**
 * One month of the member's history (`GET /v1/history`): completed workouts and videos, attended
 * classes and club visits. nextDate is the month to ask for next, null when nothing is older.
 */
@Serializable
data class HistoryResponse(
    val total: Int? = null,
    @SerialName("next_date") val nextDate: Instant? = null,
    val date: Instant,
    val workouts: List<HistoryWorkoutResponse> = emptyList(),
    @SerialName("workout_videos") val workoutVideos: List<BraviVelItemResponse> = emptyList(),
    @SerialName("scheduled_classes") val scheduledClasses: List<LessonResponse> = emptyList(),
    val checkins: List<HistoryCheckInResponse> = emptyList(),
)

/** A completed workout with the statistics of the session. */
@Serializable
data class HistoryWorkoutResponse(
    val id: String? = null,
    @SerialName("workout_template_id") val templateId: String? = null,
    val status: String,
    val isLocked: Boolean,
    @SerialName("is_home_workout") val isHomeWorkout: Boolean,
    val name: String,
    val description: String? = null,
    val durationSeconds: Int,
    val category: String? = null,
    @SerialName("subcategory") val subCategory: String? = null,
    val imageUrl: String,
    @SerialName("is_favorite") val isFavorite: Boolean = false,
    @SerialName("favorite_date") val favoriteDate: Instant? = null,
    val proficiency: String? = null,
    val machines: List<String> = emptyList(),
    val equipments: List<String> = emptyList(),
    @SerialName("completed_at") val completedAt: Instant? = null,
    @SerialName("calories_burned") val caloriesBurned: Int? = null,
    @SerialName("exercise_count") val exerciseCount: Int? = null,
    @SerialName("targeted_muscles") val targetedMuscles: List<String> = emptyList(),
    @SerialName("targeted_muscles_image") val targetedMusclesImage: Map<String, String> = emptyMap(),
)

/** A visit to a club, from check-in to check-out. */
@Serializable
data class HistoryCheckInResponse(
    val id: String,
    @SerialName("checkin_at") val checkInAt: Instant,
    @SerialName("checkout_at") val checkOutAt: Instant,
    @SerialName("duration_seconds") val durationSeconds: Long,
    val venue: HistoryVenueResponse,
)

@Serializable
data class HistoryVenueResponse(
    val name: String,
    @SerialName("header_image_url") val headerImageUrl: String? = null,
)
