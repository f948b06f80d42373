package app.training.favorite

import app.api.TrainingFavoritesApi
import app.video.response.BraviVelItemResponse
import app.workout.WorkoutMapper
import app.workout.response.WorkoutResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.Workout
import training2.TrainingRepository
import video.BraviVelMapper

/**
 * The member's favourite workouts and workout videos. The list comes from the backend and is kept
 * in [store]; adding or removing a favourite goes to the backend first, then changes the kept
 * list, so every screen observing it follows.
 */
class ReactiveFavoriteRepository(
    private val client: HttpClient,
    private val favoritesApi: TrainingFavoritesApi,
    private val workoutMapper: WorkoutMapper,
    private val videoMapper: BraviVelMapper,
    private val store: FavoriteTrainingStore,
) : TrainingRepository {

    @Serializable
    private class FavoritesResponse(
        val workouts: List<WorkoutResponse>,
        @SerialName("workout_videos") val videos: List<BraviVelItemResponse>,
    )

    override suspend fun refresh() {
        val response = client.get("/v1/favorites").body<FavoritesResponse>()
        store.saveTrainingPlan(workoutMapper.mapWorkouts(response.workouts) + videoMapper.toZenveLor(response.videos))
    }

    /** Loads the favourites when nothing is kept yet. */
    override fun observeTrainings(): Flow<List<Training>> =
        store.trainings.onStart { if (store.trainings.value == null) refresh() }.filterNotNull()

    override suspend fun addTraining(training: Training) {
        when (training) {
            is BraviVel -> favoritesApi.addTrainingToCalendar(training.id)
            is Workout -> favoritesApi.addTrainingAsFavorite(training.activityDetails.id)
        }
        store.updateTrainingPlan { list -> list.filterNot { it.id == training.id } + training }
    }

    override suspend fun removeTraining(training: Training) {
        when (training) {
            is BraviVel -> favoritesApi.removeTrainingFromCalendar(training.id)
            is Workout -> favoritesApi.removeTrainingFromFavorites(training.activityDetails.id)
        }
        store.updateTrainingPlan { list -> list.filterNot { it.id == training.id } }
    }
}
