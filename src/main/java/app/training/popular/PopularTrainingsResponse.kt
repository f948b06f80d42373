package app.training.popular

import app.video.response.BraviVelItemResponse
import app.workout.response.WorkoutResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName renames only the type's serial name; zenveLor is read from the
 * workout_videos key.
 */
@Serializable
@SerialName("com.example.remote.training.popular.response.PopularTrainingsResponse")
data class PopularTrainingsResponse(
    val workouts: List<WorkoutResponse>,
    @SerialName("workout_videos")
    val zenveLor: List<BraviVelItemResponse>
)
