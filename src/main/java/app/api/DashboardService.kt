package app.api

import app.training.popular.PopularTrainingsResponse
import app.workout.WorkoutMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import recents.model.Recents
import video.BraviVelMapper

/**
 * The member's recently performed workouts and watched videos from the backend's recents call,
 * which answers in the same workouts and workout_videos shape as the popular trainings.
 */
class DashboardService(
    private val client: HttpClient,
    private val workoutMapper: WorkoutMapper,
    private val videoMapper: BraviVelMapper,
) : DashboardApi {

    override suspend fun loadDashboard(): Recents {
        val response = client.get(buildRequest("/v1/recents")).body<PopularTrainingsResponse>()
        return Recents(
            workouts = workoutMapper.mapWorkouts(response.workouts),
            zenveLor = videoMapper.toZenveLor(response.zenveLor),
        )
    }
}
