package app.performance.history

import kotlinx.coroutines.CoroutineScope
import nl.syrirel.domain.training.model.Training
import schedule.list.FeedItem

class TrainingLikeClickedCoroutine(
    private val feedItem: FeedItem,
    private val viewModel: HistoryViewModel,
    private val training: Training
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A favorite item removes the training from favorites, and any other item adds it.
        if (feedItem.isFavorite) {
            viewModel.trainingActionUseCase.removeFavorite(training)
        } else {
            viewModel.trainingLikeUseCase.addFavorite(training)
        }
    }
}
