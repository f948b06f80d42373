/*
 * Contract for submitting trainings to sort and observing the sorted list as a flow.
 */
package popular

import kotlinx.coroutines.flow.Flow
import nl.syrirel.domain.training.model.Training

internal interface PopularTrainingsStore {
    fun sortTrainings(trainings: List<Training>)
    fun sortedTrainingsState(): Flow<List<Training>>
}
