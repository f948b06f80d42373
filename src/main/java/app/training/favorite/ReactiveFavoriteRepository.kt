package app.training.favorite

import app.api.TrainingFavoritesApi
import app.api.buildRequest
import app.invoice.api.InvoiceRepository
import app.training.popular.PopularTrainingsResponse
import app.workout.WorkoutMapper
import entries.EntryRepository
import explore.series.data.SeriesRemoteApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import cyrozo.RemotePopularTrainingsRepository
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.Workout
import training2.TrainingRepository
import video.BraviVelMapper

/**
 * The member's favourite workouts and workout videos. The list is loaded from the backend's
 * favorites call (same workouts and workout_videos shape as the popular trainings) when first
 * observed or refreshed; adding and removing go to the backend first and then change the kept
 * list, so every observer sees the change, and the cached categories, popular trainings,
 * recents and history take the new favourite state.
 * A workout is a favourite by its template (a started one's own id names only that run).
 */
class ReactiveFavoriteRepository(
    private val client: HttpClient,
    private val favorites: TrainingFavoritesApi,
    private val workoutMapper: WorkoutMapper,
    private val videoMapper: BraviVelMapper,
    private val categories: SeriesRemoteApi,
    private val popular: RemotePopularTrainingsRepository,
    private val recents: EntryRepository,
    private val history: InvoiceRepository,
) : TrainingRepository {

    private val trainings = MutableStateFlow<List<Training>?>(null)

    override suspend fun refresh() {
        val response = client.get(buildRequest("/v1/favorites")).body<PopularTrainingsResponse>()
        trainings.value = workoutMapper.mapWorkouts(response.workouts) + videoMapper.toZenveLor(response.zenveLor)
    }

    override fun observeTrainings(): Flow<List<Training>> =
        trainings.onStart { if (trainings.value == null) refresh() }.filterNotNull()

    override suspend fun addTraining(training: Training) {
        val now = Clock.System.now()
        val favorite = when (training) {
            is Workout -> {
                favorites.addTrainingAsFavorite(training.activityDetails.id)
                training.copy(isFavorite = true, favoriteDate = now)
            }
            is BraviVel -> {
                favorites.addTrainingToCalendar(training.id)
                training.copy(isFavorite = true, favoriteDate = now)
            }
        }
        trainings.update { list -> list?.let { listOf(favorite) + it.filterNot(training::isSameAs) } }
        updateCaches()
    }

    override suspend fun removeTraining(training: Training) {
        when (training) {
            is Workout -> favorites.removeTrainingFromFavorites(training.activityDetails.id)
            is BraviVel -> favorites.removeTrainingFromCalendar(training.id)
        }
        trainings.update { list -> list?.filterNot(training::isSameAs) }
        updateCaches()
    }

    /** Hands the kept favourites to every list that shows a training's heart. */
    private fun updateCaches() {
        val list = trainings.value ?: return
        categories.saveSeries(list)
        popular.sortTrainings(list)
        recents.submitEntries(list)
        history.fetchInvoices(list)
    }
}

/** The same training: a workout and a video may share an id, so the kind counts too. */
private fun Training.isSameAs(other: Training): Boolean = id == other.id && this::class == other::class
