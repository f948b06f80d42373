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
        // A favorite item adds the training to favorites, and any other item removes it.
        if (feedItem.isFavorite) {
            viewModel.trainingLikeUseCase.addFavorite(training)
        } else {
            viewModel.trainingActionUseCase.removeFavorite(training)
        }
    }
}
