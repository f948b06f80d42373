/*
 * Removes a favorite by handing the given Training directly to the repository's removeTraining,
 * suspending until it finishes.
 */
package app.favorite

import nl.syrirel.domain.training.model.Training
import training2.TrainingRepository

/**
 * 通过 [TrainingRepository.removeTraining] 移除收藏。
 */
class RemoveFavoriteUseCase(
    val repository: TrainingRepository,
) {
    suspend fun removeFavorite(
        training: Training,
    ) {
        repository.removeTraining(
            training,
        )
    }
}
