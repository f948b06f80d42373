/*
 * Turns a list of explore items into rows for a series' workouts by overriding the loading, error
 * and normal builders of a StatefulTyped2EpoxyController. On the normal path, a null or empty list
 * gives a single empty-state card. Otherwise the list is walked to emit a header row for each
 * Header and a workout card for each Item, while Headline entries are skipped. Card taps, likes,
 * retry and the empty-state button are routed to the four constructor callbacks. isStickyHeader
 * and isDividerExcludedFromItem answer position questions against the controller's items.
 */
package nl.syrirel.app.explore.series.details

import androidx.compose.runtime.internal.StabilityInferred
import app.animation.OverlayAnimator
import app.error.ErrorCause
import app.explore3.ExploreListItem
import app.livedata.UiState
import models.exerciseGroupHeaderView
import models.seriesDetailsWorkoutErrorView
import models.seriesDetailsWorkoutItemView
import models.seriesDetailsWorkoutLoadingView
import nl.syrirel.app.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import app.ui5.ErrorResources

@StabilityInferred(parameters = 1)
class ExploreSeriesDetailsWorkoutController(
    private val onWorkoutClicked: (ExploreListItem.Item) -> Unit,
    private val onWorkoutLikeClicked: (ExploreListItem.Item) -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onDiscoverAlternativesClicked: () -> Unit
) : StatefulTyped2EpoxyController<List<ExploreListItem>>(emptyList()) {

    /**
     * The empty-state button uses the error view's retry slot, but it calls
     * onDiscoverAlternativesClicked rather than onRetryClicked.
     */
    private fun buildEmptyView() {
        seriesDetailsWorkoutErrorView {
            id(ID_EMPTY)
            message(R.string.error_explore_series_details_empty_message)
            buttonLabel(R.string.label_explore_series_details_empty_button)
            icon(R.drawable.ic_explore_series_details_empty)
            iconMarginTop(R.dimen.padding_l)
            parentPaddingBottom(R.dimen.padding_l)
            onRetryClicked {
                onDiscoverAlternativesClicked()
            }
        }
    }

    private fun buildHeaderView(item: ExploreListItem.Header, position: Int) {
        exerciseGroupHeaderView {
            // The id joins the prefix to the list position, so position 4 gives ID_HEADER_4 and
            // two headers with the same title still get distinct ids.
            id(ID_HEADER + position)
            name(item.title)
        }
    }

    @JvmName("buildItemViews")
    private fun buildNormalView(items: List<ExploreListItem>) {
        // The index counts skipped Headline entries too, so row ids follow positions in the full
        // list rather than the number of rows rendered.
        items.forEachIndexed { i, it ->
            when (it) {
                is ExploreListItem.Item -> buildNormalView(it, i)
                is ExploreListItem.Header -> buildHeaderView(it, i)
                // The headline is shown above the list, not in it.
                is ExploreListItem.Headline -> Unit
            }
        }
    }

    /**
     * Only Connectivity has its own message, and every other cause falls back to the generic
     * overview error text.
     */
    private fun mapToErrorMessageId(error: ErrorCause): Int {
        return when (error) {
            ErrorCause.Connectivity ->
                R.string.error_explore_series_overview_message_no_internet
            else -> R.string.error_explore_series_overview_message
        }
    }

    override fun buildErrorView(errorState: UiState.ErrorState) {
        // A cause that is not an ErrorCause builds no row at all, so the list stays blank instead
        // of showing a retry button.
        val cause = errorState.cause as? ErrorCause ?: return
        val message = mapToErrorMessageId(cause)
        seriesDetailsWorkoutErrorView {
            id(ID_ERROR)
            icon(ErrorResources.iconFor(cause))
            iconMarginTop(R.dimen.padding_l)
            message(message)
            buttonLabel(R.string.label_explore_series_overview_button_retry)
            parentPaddingBottom(R.dimen.padding_l)
            onRetryClicked { this@ExploreSeriesDetailsWorkoutController.onRetryClicked() }
        }
    }

    override fun buildLoadingView() {
        // Builds three placeholder rows with the ids ID_LOADING_0, ID_LOADING_1 and ID_LOADING_2.
        repeat(NUM_LOADING_ITEMS) { id ->
            seriesDetailsWorkoutLoadingView {
                id(ID_LOADING + id)
            }
        }
    }

    /**
     * Returns true when a Header and an Item meet at this position and the one before it, in
     * either order. At position 0 the previous entry is null, and a null items list gives nulls
     * too, so both cases return false.
     */
    fun isDividerExcludedFromItem(position: Int): Boolean {
        val current = items?.getOrNull(position)
        val adjacent = items?.getOrNull(position - 1)
        return current is ExploreListItem.Header && adjacent is ExploreListItem.Item ||
                current is ExploreListItem.Item && adjacent is ExploreListItem.Header
    }

    /**
     * Positions outside the list and a null items list are never sticky.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return (items ?: emptyList()).getOrNull(position) is ExploreListItem.Header
    }

    override fun buildNormalView(currentData: List<ExploreListItem>?) {
        val list = currentData ?: emptyList()
        if (list.isEmpty()) {
            buildEmptyView()
        } else {
            buildNormalView(list)
        }
    }

    /**
     * The overlay animation plays only for an item that is not yet a favourite, while the like
     * callback fires in both cases.
     */
    private fun buildNormalView(item: ExploreListItem.Item, position: Int) {
        seriesDetailsWorkoutItemView {
            // A series may hold one workout in several phases, so the position keeps the ids apart.
            id(item.id + "_" + position)
            model(item)
            onItemClicked {
                onWorkoutClicked(item)
            }
            onLikeClicked { view ->
                if (!item.isFavorite) {
                    OverlayAnimator.animateOverlay(targetView = view)
                }
                onWorkoutLikeClicked(item)
            }
        }
    }

    companion object {

        private const val ID_LOADING = "ID_LOADING_"
        private const val ID_HEADER = "ID_HEADER_"
        private const val ID_EMPTY = "ID_EMPTY"
        private const val ID_ERROR = "ID_ERROR"
        private const val NUM_LOADING_ITEMS = 3
    }

}
