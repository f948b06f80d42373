package app.api

import app.video.response.BraviVelItemResponse
import app.workout.WorkoutMapper
import app.workout.response.WorkoutResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import recents.model.Recents
import video.BraviVelMapper

/** The member's recently done workouts and watched workout videos, from the backend's recents call. */
class DashboardService(
    private val client: HttpClient,
    private val workoutMapper: WorkoutMapper,
    private val videoMapper: BraviVelMapper,
) : DashboardApi {

    @Serializable
    private class RecentsResponse(
        val workouts: List<WorkoutResponse> = emptyList(),
        @SerialName("workout_videos") val videos: List<BraviVelItemResponse> = emptyList(),
    )

    override suspend fun loadDashboard(): Recents {
        val response = client.get("/v1/recents").body<RecentsResponse>()
        return Recents(workoutMapper.mapWorkouts(response.workouts), videoMapper.toZenveLor(response.videos))
    }
}
