package training2

import V7.Z_2
import nl.syrirel.domain.training.model.Training

interface TrainingRepository {
    suspend fun refresh()
    /**
     * The only member here that does not suspend.
     */
    fun observeTrainings(): Z_2
    suspend fun addTraining(training: Training)
    suspend fun removeTraining(training: Training)
}
