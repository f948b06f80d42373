/*
 * Turns a list of recent items into Epoxy models, with one build for each state of the list:
 * normal data, loading and error. Normal data becomes title rows and training rows. A null or
 * empty list becomes a single empty-state row instead. Clicks on rows go to the four callbacks
 * passed to the constructor, so this controller keeps no state of its own. The only data it reads
 * is the current item list, through the inherited `items`.
 */
package nl.syrirel.app.explore.recents

import android.view.View
import app.animation.OverlayAnimator
import app.error.ErrorCause
import app.livedata.UiState
import models.exploreRecentLoadingModel
import models.exploreRecentModel
import models.exploreRecentTitleItem
import models.genericErrorItem
import nl.syrirel.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import app.recents.model.RecentsTitleUiModel
import app.ui5.ErrorResources.iconFor as errorIcon
import app.ui5.ErrorResources.messageFor as errorMessage
import app.zenvelor.RecentsListItem as RecentItem
import app.zenvelor.BraviVelItem

class ExploreRecentsController(
    private val onLikeClicked: (BraviVelItem) -> Unit,
    private val onTrainingClicked: (BraviVelItem) -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onViewAllClicked: () -> Unit
) : StatefulTyped2EpoxyController<List<RecentItem>>(
    emptyList()
) {

    companion object {
        private const val ID_EMPTY = "ID_EMPTY"
        private const val ID_ERROR = "ID_ERROR"
        /**
         * The loop index is appended to this prefix, giving "ID_LOADING_0" to "ID_LOADING_2", so
         * each placeholder row gets a distinct id.
         */
        private const val ID_LOADING = "ID_LOADING_"

        private const val NUM_LOADING_ITEMS = 3
    }


    private fun buildEmptyView() {
        genericErrorItem {
            id(ID_EMPTY)
            icon(R.drawable.ic_ui_no_training_data)
            message(R.string.ui5_place_holder_text_no_training_data)
            buttonLabel(R.string.ui5_common_view_all)
            // The empty view reuses the error item, but its button runs the view-all callback, not
            // retry.
            onRetryClicked { onViewAllClicked() }
        }
    }

    private fun buildTitleView(title: RecentsTitleUiModel) {
        exploreRecentTitleItem {
            // The id comes from the title text's hash, so it stays stable across rebuilds while
            // the text is unchanged. The loading view reuses this same row.
            id(title.title.hashCode().toLong())
            title(title.title)
        }
    }

    private fun buildTrainingView(item: BraviVelItem) {
        exploreRecentModel {
            id(item.id)
            model(item)
            onLikeClicked { view ->
                // Animate only when the item is not yet a favorite
                if (!item.isFavorite) {
                    // `isFavorite` is read from the item captured when the model was built, not
                    // from any later state.
                    OverlayAnimator.animateOverlay(view)
                }
                // The qualifier is needed to reach the constructor callback rather than the model
                // builder's `onLikeClicked` setter, which has the same name.
                this@ExploreRecentsController.onLikeClicked(item)
            }
            onItemClicked { onTrainingClicked(item) }
        }
    }

    private fun buildNormalItems(items: List<RecentItem>) {
        // Items that are neither a title nor a training match no branch and are skipped.
        items.forEach { recentItem ->
            when (recentItem) {
                is RecentsTitleUiModel -> buildTitleView(recentItem)
                is BraviVelItem -> buildTrainingView(recentItem)
            }
        }
    }


    override fun buildErrorView(errorState: UiState.ErrorState) {
        // A cause that is not an `ErrorCause` builds nothing, which leaves the list blank.
        when (val cause = errorState.cause) {
            is ErrorCause -> genericErrorItem {
                id(ID_ERROR)
                buttonLabel(R.string.ui5_common_retry)
                icon(errorIcon(cause))
                message(errorMessage(cause))
                onRetryClicked { this@ExploreRecentsController.onRetryClicked() }
            }
            else -> return
        }
    }

    override fun buildLoadingView() {
        // Placeholders are shown only below an already known title
        val titleModel = items?.find {
            it is RecentsTitleUiModel
        } as? RecentsTitleUiModel
            ?: return
        buildTitleView(titleModel)
        repeat(NUM_LOADING_ITEMS) { index ->
            exploreRecentLoadingModel {
                val idText = ID_LOADING + index
                id(idText)
            }
        }
    }

    override fun buildNormalView(items: List<RecentItem>?) {
        // A null list is handled like an empty one, so it shows the empty view.
        val itemList = items ?: emptyList()
        when {
            itemList.isEmpty() -> buildEmptyView()
            else -> buildNormalItems(itemList)
        }
    }
}
