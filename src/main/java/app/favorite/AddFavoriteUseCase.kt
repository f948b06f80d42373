/*
 * Adds a favorite by passing the given Training straight to the repository's addTraining,
 * suspending until that call returns.
 */
package app.favorite

import nl.syrirel.domain.training.model.Training
import training2.TrainingRepository

/**
 * 通过 [TrainingRepository.addTraining] 添加收藏。
 */
class AddFavoriteUseCase(
    val repository: TrainingRepository,
) {
    suspend fun addFavorite(
        training: Training,
    ) {
        repository.addTraining(
            training,
        )
    }
}
