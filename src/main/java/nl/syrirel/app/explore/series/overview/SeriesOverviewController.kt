/*
 * Shows a short preview of explore series, building and diffing models on Epoxy's async background
 * handler. Setting items keeps the full list but passes only the first three entries to setData.
 * Toggling isLoading rebuilds from the current data, so buildModels switches between three
 * placeholder rows and the real cards. Taps and likes go to the two constructor callbacks.
 */
package nl.syrirel.app.explore.series.overview

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.animation.OverlayAnimator
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import models.exploreSeriesLoadingItemView
import models.exploreSeriesOverviewItemView
import nl.syrirel.app.R
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

@StabilityInferred(parameters = 0)
class SeriesOverviewController(
    private val onSeriesClicked: (item: ExploreSeriesUIModel) -> Unit,
    private val onSeriesLiked: (item: ExploreSeriesUIModel) -> Unit,
) : TypedEpoxyController<List<ExploreSeriesUIModel>>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Holds the full list, while the controller's data holds at most DEFAULT_NUMBER_OF_ITEMS
     * entries.
     */
    private var _items = emptyList<ExploreSeriesUIModel>()
    var isLoading by IsLoadingDelegate()

    var items: List<ExploreSeriesUIModel>

        get() = _items
        set(value) {
            // For example, a list of five series builds three cards, but the items getter still
            // returns all five.
            this.setData(
                value.take(
                    DEFAULT_NUMBER_OF_ITEMS
                )
            )
            _items = value
        }

    private fun buildLoadingView() {
        repeat(NUM_LOADING_ITEMS) { id ->
            exploreSeriesLoadingItemView {
                id("$LOADING_ID$id")
            }
        }
    }

    private fun buildNormalView(items: List<ExploreSeriesUIModel>) {
        items.forEach { item ->
            exploreSeriesOverviewItemView {
                // A single series stretches to full width. With two or more, each card wraps its
                // content and uses a fixed thumbnail width.
                if (items.size == 1) {
                    cardViewWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    rootContainerWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    thumbnailWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    cardViewWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    rootContainerWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    thumbnailWidth(R.dimen.width_explore_series_item_thumbnail)
                }
                id(item.id)
                model(item)
                onItemClicked {
                    onSeriesClicked(item)
                }
                onLike { view ->
                    if (!item.isFavorite) {
                        OverlayAnimator.animateOverlay(overlayView = view)
                    }
                    onSeriesLiked(item)
                }
            }
        }
    }

    override fun buildModels(data: List<ExploreSeriesUIModel>?) {
        if (isLoading) {
            buildLoadingView()
        } else {
            buildNormalView(data ?: emptyList())
        }
    }

    companion object {
        private const val NUM_LOADING_ITEMS = 3
        private const val LOADING_ID = "LOADING_"
        private const val DEFAULT_NUMBER_OF_ITEMS = 3
    }

    private inner class IsLoadingDelegate() : ObservableProperty<Boolean>(false) {

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Only a real change triggers a rebuild, so assigning the same value again does
            // nothing. Null current data leads to an empty normal view once loading ends.
            if (oldValue != newValue) {
                setData(currentData?.take(DEFAULT_NUMBER_OF_ITEMS))
            }
        }
    }

}
