/*
 * Turns a list of series into list rows with three outcomes, checked in this order: placeholder
 * rows while loading, a single empty-state row, or one clickable row per series. Setting isLoading
 * re-runs the build with the last data given to setData, so callers can switch between
 * placeholders and content without passing the list again.
 */
package nl.syrirel.app.explore.series

import android.view.View
import app.animation.OverlayAnimator
import app.explore.models.ExploreSeriesItemLoadingModel
import app.explore.models.ExploreSeriesItemModel
import app.explore.models.GenericErrorItemBindingModel
import com.airbnb.epoxy.TypedEpoxyController
import kotlin.properties.Delegates
import nl.syrirel.R
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class ExploreSeriesController(
    private val onSeriesClicked: (ExploreSeriesUIModel) -> Unit,
    private val onLikeClicked: (ExploreSeriesUIModel) -> Unit,
) : TypedEpoxyController<List<ExploreSeriesUIModel>>() {

    // Rebuilds the current data whenever the loading flag actually changes
    var isLoading: Boolean by Delegates.observable(initialValue = false) { _, old, new ->
        if (old != new) {
            // currentData is null until setData is first called, so the empty list stands in.
            // Without this call a flag change would not show until the next setData.
            setData(currentData ?: emptyList())
        }
    }

    override fun buildModels(seriesList: List<ExploreSeriesUIModel>?) {
        val pagedModels = seriesList ?: emptyList()
        // Loading wins over everything else, so placeholders replace a non-empty list while
        // isLoading is true.
        when {
            isLoading -> buildLoadingView()
            pagedModels.isEmpty() -> buildEmptyView()
            else -> buildNormalView(pagedModels)
        }
    }

    private fun buildEmptyView() {
        add(
            GenericErrorItemBindingModel()
                .setIcon(R.drawable.iv_no_series)
                .setButtonLabel(R.string.try_again)
                .setMessage(R.string.ups_no_series_found)
                .apply { retryButtonVisibility = View.GONE }
                .id(ID_ERROR)
        )
    }

    private fun buildLoadingView() {
        // The index suffix gives each placeholder its own id, such as ID_LOADING_0 to
        // ID_LOADING_2. Rows with the same id would clash.
        repeat(NUM_LOADING_ITEMS) { index ->
            add(
                ExploreSeriesItemLoadingModel()
                    .id("${ID_LOADING}_$index")
            )
        }
    }

    private fun buildNormalView(seriesList: List<ExploreSeriesUIModel>) {
        // Each row is keyed by item.id, so ids must be unique within the list.
        seriesList.forEach { item ->
            add(
                ExploreSeriesItemModel()
                    .setModel(item)
                    .setOnItemClicked { onSeriesClicked(item) }
                    .setOnFavoriteButtonClicked { view ->
                        // Only animate when the series is being liked, not unliked
                        if (!item.isFavorite) OverlayAnimator.animateOverlay(view)
                        // This runs for both like and unlike. The animation check reads
                        // item.isFavorite as it was when the models were built.
                        onLikeClicked(item)
                    }
                    .id(item.id)
            )
        }
    }

    companion object {
        private const val ID_ERROR = "ID_ERROR"
        private const val ID_LOADING = "ID_LOADING"
        private const val NUM_LOADING_ITEMS = 3
    }
}
