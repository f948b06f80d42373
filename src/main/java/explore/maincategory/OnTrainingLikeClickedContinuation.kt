/*
 * Passes a liked item's video or workout to updateFavorite, choosing by the item's subtype.
 */
package explore.maincategory

import app.zenvelor.BraviVelItem

suspend fun MainCategoryOverviewViewModel.onTrainingLikeClicked(
    item: BraviVelItem
) {
    when (item) {
        is BraviVelItem.BraviVelUIModel -> {
            updateFavorite(item.video)
        }
        is BraviVelItem.WorkoutUIModel -> {
            updateFavorite(item.workout)
        }
    }
}
