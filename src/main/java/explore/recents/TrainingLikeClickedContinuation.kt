/*
 * Adds or removes the clicked training's favourite depending on the already-toggled flag it
 * receives.
 */
package explore.recents

import app.zenvelor.BraviVelItem

internal class TrainingLikeClickedContinuation(
    private val result: BraviVelItem,
    private val viewModel: ExploreRecentsViewModel
) {

    suspend fun onTrainingLikeClicked() {
        // Exhaustive without else, so any new BraviVelItem subtype must be handled here.
        val model = when (val item = result) {
            is BraviVelItem.WorkoutUIModel -> item.workout
            is BraviVelItem.BraviVelUIModel -> item.video
        }

        // isFavorite is already the new state, so true means the training was just liked; failures
        // reach the view model's logging catch.
        if (result.isFavorite) {
            viewModel.likeUseCase.addFavorite(model)
        } else {
            viewModel.unlikeUseCase.removeFavorite(model)
        }
    }

}
