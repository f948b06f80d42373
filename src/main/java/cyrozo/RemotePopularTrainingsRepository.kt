/*
 * Serves popular trainings from a local source and refreshes them from a FeatureSource each time
 * the state flow starts being collected. The fetched list is saved back into the source, so
 * collectors get it through the same flow, with null states dropped. Sorting is handed off by
 * posting a TrainingListMapper built with this store.
 */
package cyrozo

import app.newfeatures.api.FeatureSource
import app.performance.ui.TrainingListMapper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import nl.syrirel.domain.training.model.Training
import popular.PopularTrainingsStore

class RemotePopularTrainingsRepository(
    private val service: FeatureSource,
    private val dataSource: PopularTrainingsSource,
    val holder: ApiHolder
) : PopularTrainingsStore {

    // Refreshes the popular trainings each time the stored state starts being collected.
    override fun sortedTrainingsState() =
        dataSource.observeTrainings().onStart { fetchPopularTrainings() }.filterNotNull()

    override fun sortTrainings(list: List<Training>) {
        dataSource.post(TrainingListMapper(1, this, list))
    }

    /**
     * Runs as the onStart action, before any stored value is emitted, so an exception from
     * fetchFeatures reaches the collector of sortedTrainingsState.
     */
    private suspend fun fetchPopularTrainings() {
        val trainings = service.fetchFeatures()
        @Suppress("UNCHECKED_CAST")
        dataSource.saveTrainings(trainings as List<Training>)
    }
}
