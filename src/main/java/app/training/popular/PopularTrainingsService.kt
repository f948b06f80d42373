/*
 * Calls the recommendations endpoint on every fetch, with no caching between calls. It decodes the
 * body into a PopularTrainingsResponse and maps its workouts and workout videos through the two
 * mappers into one mutable list.
 */
package app.training.popular

import app.api.buildRequest
import app.newfeatures.api.FeatureSource
import app.workout.WorkoutMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import nl.syrirel.domain.training.model.Training
import video.BraviVelMapper

/**
 * The popular trainings: the backend's recommended workouts followed by its recommended workout
 * videos, as one list of trainings.
 */
class PopularTrainingsService(
    private val client: HttpClient,
    private val workoutMapper: WorkoutMapper,
    private val videoMapper: BraviVelMapper,
) : FeatureSource {

    override suspend fun fetchFeatures(): ArrayList<Training> {
        val response = client.get(buildRequest("/v1/recommendations?include=workouts,workout_videos"))
            .body<PopularTrainingsResponse>()
        // Workouts come first and videos are appended after them. With 3 workouts and 2 videos,
        // indices 0 to 2 are workouts and 3 to 4 are videos.
        return ArrayList<Training>(workoutMapper.mapWorkouts(response.workouts))
            .apply { addAll(videoMapper.toZenveLor(response.zenveLor)) }
    }
}
