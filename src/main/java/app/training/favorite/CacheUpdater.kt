/*
 * Collects flow emissions by sending each non-null list of trainings to the stores held by a
 * ReactiveFavoriteRepository.
 */
package app.training.favorite

import kotlinx.coroutines.flow.FlowCollector
import nl.syrirel.domain.training.model.Training

internal class CacheUpdater<T>(private val sources: ReactiveFavoriteRepository) : FlowCollector<T> {

    // Pushes every emitted list of favorite trainings into all dependent caches, in order.
    suspend fun updateCaches(workouts: List<Training>?) {
        // A null emission returns early and leaves every store untouched.
        workouts ?: return
        sources.sessionStore.replaceWorkouts(workouts)
        sources.localSource.submitEntries(workouts)
        sources.idGenerator.sortTrainings(workouts)
        sources.preferences.saveSeries(workouts)
        sources.mapper.updateTrainings(workouts)
        sources.cache.putTrainings(workouts)
        sources.dao.insertTrainings(workouts)
    }

    override suspend fun emit(value: T) {
        // Each value is cast to a nullable training list before it is forwarded.
        updateCaches(value as List<Training>?)
    }
}
