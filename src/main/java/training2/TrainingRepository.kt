/*
 * Training store observed as a flow, with suspending refresh, add and remove.
 */
package training2

import kotlinx.coroutines.flow.Flow
import nl.syrirel.domain.training.model.Training

interface TrainingRepository {
    suspend fun refresh()
    fun observeTrainings(): Flow<List<Training>>
    suspend fun addTraining(training: Training)
    suspend fun removeTraining(training: Training)
}
