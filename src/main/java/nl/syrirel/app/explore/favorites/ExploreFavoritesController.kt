package nl.syrirel.app.explore.favorites

import android.view.View
import app.animation.OverlayAnimator
import app.error.ErrorCause
import app.explore.models.ExploreWorkoutItemBindingModel_
import app.explore.models.GenericErrorItemBindingModel_
import app.explore.models.HistoryTileModel_
import app.ui5.ErrorResources
import app.zenvelor.BraviVelItem
import nl.syrirel.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import nl.syrirel.presentation.generic.mvvm.LegacyUIState

internal class ExploreFavoritesController(
    private val onFavoriteClicked: (BraviVelItem) -> Unit,
    private val onFavoriteDislikeClicked: (BraviVelItem) -> Unit,
    private val onRetryClicked: () -> Unit
) : StatefulTyped2EpoxyController<List<BraviVelItem>>(emptyList()) {

    override fun buildErrorView(errorState: LegacyUIState.ErrorState) {
        // Any other kind of cause adds no model, so the list shows nothing rather than an error
        // with no icon or message.
        val errorCause = errorState.cause as? ErrorCause ?: return
        add(
            GenericErrorItemBindingModel_()
                .id(ERROR_ID)
                .icon(ErrorResources.getIcon(errorCause))
                .message(ErrorResources.getMessage(errorCause))
                .buttonLabel(R.string.common_try_again)
                .onRetryClicked { onRetryClicked.invoke() }
        )
    }

    override fun buildLoadingView() {
        // Each placeholder gets its own id, e.g. "LOADING_0" for the single tile while
        // NUM_LOADING_ITEMS is 1.
        for (i in 0 until NUM_LOADING_ITEMS) {
            add(
                HistoryTileModel_()
                    .id(LOADING_ID + i)
            )
        }
    }

    override fun buildNormalView(data: List<BraviVelItem>?) {
        // After the null-or-empty check, data is smart-cast to non-null, so this calls the private
        // overload rather than recursing.
        if (!data.isNullOrEmpty()) buildNormalView(data)
        else buildEmptyView()
    }

    private fun buildEmptyView() {
        add(
            GenericErrorItemBindingModel_()
                .id(EMPTY_ID)
                .icon(R.drawable.ic_interface_archive)
                .message(R.string.favorites_empty_title)
                .retryButtonVisibility(View.GONE)
        )
    }

    private fun buildNormalView(data: List<BraviVelItem>) {
        for (braviVelItem in data) {
            add(
                ExploreWorkoutItemBindingModel_()
                    .id(braviVelItem.id)
                    .model(braviVelItem)
                    .onViewClicked {
                        onFavoriteClicked.invoke(braviVelItem)
                    }
                    .onLike { view: View ->
                        // Only animate when the item is not yet marked as favorite
                        if (!braviVelItem.isFavorite) OverlayAnimator.animateOverlay(view)
                        // This callback fires for every tap, whether or not the item is already a
                        // favorite.
                        onFavoriteDislikeClicked.invoke(braviVelItem)
                    }
            )
        }
    }

    companion object {
        private const val EMPTY_ID = "EMPTY"
        private const val ERROR_ID = "ERROR"
        private const val LOADING_ID = "LOADING_"
        private const val NUM_LOADING_ITEMS = 1
    }
}
