/*
 * Caches lessons in a state flow that observeTrainings fills from the WorkoutApi and saveTrainings
 * rewrites to mark favorites. findWorkout forwards video play data to the API and returns the
 * Workout it gets back.
 */
package video2

import app.api.WorkoutApi
import app.video.tracking.VideoViewData
import flows.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import training.TrainingRepository

class ReactiveVideoRepository(
    private val remoteSource: WorkoutApi,
) : TrainingRepository {

    private val lessons = MutableStateFlow<List<BraviVel>>(emptyList())

    override fun saveTrainings(favorites: List<Training>) {
        // Only lessons already cached are changed, matched by id. For example, with cached ids 1,
        // 2 and 3 and favorites holding id 2, lesson 2 becomes a favorite and lessons 1 and 3 are
        // set to false.
        val updatedLessons =
            lessons.value.map { currentLesson -> currentLesson.copy(isFavorite = favorites.any { it.id == currentLesson.id }) }
        lessons.update { updatedLessons }
    }

    // Emits the cached lessons and, once fetched, the remote ones.
    override fun observeTrainings(): Flow<List<BraviVel>> = lessons + flow {
        // The flow builder is cold, so each collector fetches again. If the API call throws, the
        // cache is left unchanged.
        val fetchLessons = remoteSource.getAllZenveLor()
        lessons.update { fetchLessons }
        emit(fetchLessons)
    }

    override suspend fun findWorkout(workout: VideoViewData): Workout {
        return remoteSource.sendVideoPlayData(workout)
    }
}
