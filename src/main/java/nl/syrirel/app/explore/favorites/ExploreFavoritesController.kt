/*
 * Renders the favorites list as Epoxy models, as error, loading, empty or item rows. The base
 * controller starts with an empty list and calls the three override hooks. The data hook adds
 * either an empty-state row or one row per item. Row clicks, like taps and retry are forwarded to
 * the three lambdas passed in by the owner.
 */
package nl.syrirel.app.explore.favorites

import android.view.View
import app.animation.OverlayAnimator
import app.error.ErrorCause
import app.explore.models.ExploreWorkoutItemBindingModel
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.HistoryItemLoadingBindingModel
import app.livedata.UiState
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import app.zenvelor.BraviVelItem
import nl.syrirel.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController

internal class ExploreFavoritesController(
    private val onFavoriteClicked: (BraviVelItem) -> Unit,
    private val onFavoriteDislikeClicked: (BraviVelItem) -> Unit,
    private val onRetryClicked: () -> Unit
) : StatefulTyped2EpoxyController<List<BraviVelItem>>(emptyList()) {

    override fun buildErrorView(errorState: UiState.ErrorState) {
        // Causes that are not an ErrorCause add no row at all, since the icon and text come from
        // ErrorCause extensions.
        val errorCause = errorState.cause as? ErrorCause ?: return
        add(
            GenericErrorItemBindingModel()
                .setIcon(errorCause.getStatusIconRes())
                .setMessage(errorCause.getStatusTextRes())
                .setButtonLabel(R.string.common_try_again)
                .setOnRetryClicked { onRetryClicked.invoke() }
                .id(ERROR_ID)
        )
    }

    override fun buildLoadingView() {
        // Each placeholder needs its own id, so the index is appended: with NUM_LOADING_ITEMS = 1
        // this adds one row with id LOADING_0.
        for (i in 0 until NUM_LOADING_ITEMS) {
            add(
                HistoryItemLoadingBindingModel()
                    .id(LOADING_ID + i)
            )
        }
    }

    override fun buildNormalView(data: List<BraviVelItem>?) {
        // isNullOrEmpty smart-casts data to non-null here, so this call resolves to the private
        // non-null overload rather than recursing into itself.
        if (!data.isNullOrEmpty()) buildNormalView(data)
        else buildEmptyView()
    }

    private fun buildEmptyView() {
        add(
            GenericErrorItemBindingModel()
                .setIcon(R.drawable.ic_interface_archive)
                .setMessage(R.string.favorites_empty_title)
                .apply { retryButtonVisibility = View.GONE }
                .id(EMPTY_ID)
        )
    }

    /**
     * Both overloads erase to the same JVM signature because nullability is not part of it, so a
     * distinct JVM name is required for this to compile.
     */
    @JvmName("buildItemViews")
    private fun buildNormalView(data: List<BraviVelItem>) {
        for (braviVelItem in data) {
            add(
                ExploreWorkoutItemBindingModel()
                    .setModel(braviVelItem)
                    .setOnViewClicked {
                        onFavoriteClicked.invoke(braviVelItem)
                    }
                    .setOnLike { view: View ->
                        // Only animate when the item is not yet marked as favorite
                        if (!braviVelItem.isFavorite) OverlayAnimator.animateOverlay(view)
                        // The callback fires whether or not the animation ran.
                        onFavoriteDislikeClicked.invoke(braviVelItem)
                    }
                    .id(braviVelItem.id)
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
