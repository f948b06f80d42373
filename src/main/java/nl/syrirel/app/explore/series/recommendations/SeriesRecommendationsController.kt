/*
 * Turns a list of series into Epoxy card models for a recommendations row, or into a fixed set of
 * placeholder cards while loading. Setting isLoading re-runs buildModels with the last data passed
 * to setData, so the loading flag and the data can change independently. Card taps go to
 * onSeriesClicked and favorite taps go to onLikeClicked.
 */
package nl.syrirel.app.explore.series.recommendations

import android.view.View
import android.view.ViewGroup
import app.animation.OverlayAnimator
import com.airbnb.epoxy.TypedEpoxyController
import app.explore.models.ExploreSeriesRecommendationItemBindingModel
import app.explore.models.ExploreSeriesRecommendationItemLoadingBindingModel
import nl.syrirel.R
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import kotlin.properties.Delegates

class SeriesRecommendationsController(
    private val onSeriesClicked: (ExploreSeriesUIModel) -> Unit,
    private val onLikeClicked: (ExploreSeriesUIModel) -> Unit
) : TypedEpoxyController<List<ExploreSeriesUIModel>>() {

    // Rebuilds the models with the current data whenever the loading state changes
    var isLoading: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) setData(currentData)
    }

    /**
     * Null data, as before any setData call, is built as an empty list. While loading, any held
     * data is ignored.
     */
    override fun buildModels(data: List<ExploreSeriesUIModel>?) {
        if (isLoading) buildLoadingView() else buildNormalView(data.orEmpty())
    }

    private fun buildLoadingView() {
        repeat(NUM_LOADING_ITEMS) {
            add(ExploreSeriesRecommendationItemLoadingBindingModel().apply {
                // Ids come out as ID_LOADING_0, ID_LOADING_1 and ID_LOADING_2, so each of the
                // three placeholders has its own id.
                this.id("${ID_LOADING}_$it")
            })
        }
    }

    private fun buildNormalView(data: List<ExploreSeriesUIModel>) {
        data.forEach { series ->
            add(ExploreSeriesRecommendationItemBindingModel().apply {
                // A lone recommendation stretches to full width. With two or more, each card wraps
                // its content and takes the small thumbnail size.
                if (data.size == 1) {
                    cardViewWidth = ViewGroup.LayoutParams.MATCH_PARENT
                    rootContainerWidth = ViewGroup.LayoutParams.MATCH_PARENT
                    thumbnailWidth = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    cardViewWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                    rootContainerWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                    thumbnailWidth = R.dimen.card_view_series_thumbnail_training_size_small
                }
                // The series id is the model id, so ids stay distinct only while the list holds no
                // series twice.
                id(series.id)
                model(series)
                onItemClicked { onSeriesClicked(series) }
                // The overlay plays only when the series was not yet a favorite as of this build,
                // and the callback runs in both cases.
                onFavoriteButtonClicked { view: View ->
                    if (!series.isFavorite) OverlayAnimator.animateOverlay(view)
                    onLikeClicked(series)
                }
            })
        }
    }

    companion object {
        private const val NUM_LOADING_ITEMS = 3

        private const val ID_LOADING = "ID_LOADING"
    }
}
