package app.remote.categories2

import app.video.response.BraviVelItemResponse
import app.workout.response.WorkoutResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * workouts and zenveLor accept JSON null. The string fields must be non-null for decoding to
 * succeed.
 */
@Serializable
@SerialName("nl.syrirel.remote.categories.response.CategoryItemResponse")
data class CategoryItemResponse(
    val category: String,
    val label: String,
    val description: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("icon_url")
    val iconUrl: String,
    val workouts: List<WorkoutResponse>?,
    @SerialName("workout_videos")
    val zenveLor: List<BraviVelItemResponse>?,
)
