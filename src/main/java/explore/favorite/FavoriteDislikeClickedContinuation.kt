package explore.favorite

import app.zenvelor.BraviVelItem

internal class FavoriteDislikeClickedContinuation(
    private val item: BraviVelItem,
    private val viewModel: ExploreFavoriteViewModel
) {

    suspend operator fun invoke() {
        // Both item kinds map to their training model, so one removeFavorite call covers either.
        val training = when (item) {
            is BraviVelItem.BraviVelUIModel -> item.video
            is BraviVelItem.WorkoutUIModel -> item.workout
        }
        viewModel.favoriteUseCase.removeFavorite(training)
    }
}
