/*
 * Toggles a training's favourite state: a favourite is removed through workoutLikeUseCase, any
 * other is saved through workoutUseCase, both keyed by the separately passed trainingId.
 */
package explore.series.details

import nl.syrirel.domain.training.model.Training

class WorkoutLikeCoroutine(val training: Training, val viewModel: ExploreSeriesDetailsViewModel, val trainingId: String) {
    suspend fun invoke() {
        when {
            training.isFavorite -> {
                viewModel.workoutLikeUseCase.source.deleteTrainingFromFavorites(trainingId, training)
            }

            else -> {
                viewModel.workoutUseCase.source.saveTrainingAsFavorite(trainingId, training)
            }
        }
    }
}
