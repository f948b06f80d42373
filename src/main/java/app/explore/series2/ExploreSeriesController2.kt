package app.explore.series2

import androidx.lifecycle.LifecycleCoroutineScope
import carousel.applyCarouselItemSpacing
import carousel.resetCarouselDecorations
import carousel.resetCarouselLayout
import carousel.setDefaultBackground
import carousel.setMarginsFromDimens
import com.airbnb.epoxy.h
import app.explore.ui.ExploreHeaderFactory
import nl.syrirel.app.R
import nl.syrirel.app.explore.me.ExploreMeFragment.ExploreMeRetryAction
import nl.syrirel.app.explore.me.ExploreMeFragment.ExploreSeriesClickHandler
import nl.syrirel.app.explore.me.ExploreMeFragment.ExploreSeriesLoader
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class ExploreSeriesController2(
    onItemClick: ExploreSeriesClickHandler,
    onItemAction: ExploreSeriesLoader,
    retryAction: ExploreMeRetryAction,
    val lifecycleScope: LifecycleCoroutineScope,
) : ExploreHeaderFactory(retryAction) {

    /**
     * Stores the constructor handlers as plain function types, called with the clicked or actioned
     * item.
     */
    val onItemClick: (ExploreSeriesUIModel) -> Unit = onItemClick
    val onItemAction: (ExploreSeriesUIModel) -> Unit = onItemAction

    companion object {
        /**
         * Dimension resource ids read by setupCarousel: e for item spacing, b, a, d and c for
         * start, end, top and bottom margins.
         */
        val carouselLayout = h.b_2(R.dimen.spacing_24, R.dimen.spacing_24, R.dimen.spacing_16)

        // Resets the carousel, then applies the shared spacing and margins.
        @JvmStatic
        fun setupCarousel(h: h?) {
            // A null view is ignored.
            h?.apply {
                // Resets come first, so the spacing and margins below are applied to a cleared
                // view.
                resetCarouselDecorations(modelView = this)
                resetCarouselLayout(modelView = this)
                // Removes every scroll listener on the view, whichever code added it.
                clearOnScrollListeners()
                setDefaultBackground()
                applyCarouselItemSpacing(this, carouselLayout.e)
                setMarginsFromDimens(
                    recyclerView = this,
                    startRes = carouselLayout.b,
                    endRes = carouselLayout.a,
                    topRes = carouselLayout.d,
                    bottomRes = carouselLayout.c)
            }
        }
    }
}
