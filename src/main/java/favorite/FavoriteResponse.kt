/*
 * Serializable response holding two lists of favorites: workouts and workout videos.
 */
package favorite

import app.video.response.BraviVelItemResponse
import app.workout.response.WorkoutResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.training.favorite.response.FavoriteResponse")
internal data class FavoriteResponse(
    val workouts: List<WorkoutResponse>,
    @SerialName("workout_videos") val workoutVideos: List<BraviVelItemResponse>,
)
