package app.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post

/**
 * Favourites of videos and workouts through the backend's add_favorite and remove_favorite
 * calls; any response body is ignored.
 */
class TrainingFavoritesService(private val httpClient: HttpClient) : TrainingFavoritesApi {
    override suspend fun addTrainingToCalendar(lessonId: String) {
        httpClient.post("/v1/workout_videos/$lessonId/add_favorite")
    }

    override suspend fun removeTrainingFromCalendar(lessonId: String) {
        httpClient.post("/v1/workout_videos/$lessonId/remove_favorite")
    }

    override suspend fun addTrainingAsFavorite(workoutId: String) {
        httpClient.post("/v1/workouts/$workoutId/add_favorite")
    }

    override suspend fun removeTrainingFromFavorites(workoutId: String) {
        httpClient.post("/v1/workouts/$workoutId/remove_favorite")
    }
}
