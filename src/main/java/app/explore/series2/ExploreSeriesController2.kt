/*
 * Keeps the click and load callbacks for explore series items and offers one routine that prepares
 * the look of an epoxy carousel. The class extends ExploreHeaderFactory, handing it the retry
 * action, and exposes the lifecycle scope to callers. setupCarousel shares carouselLayout with
 * every caller, so changing those dimension ids changes each carousel set up through it.
 */
package app.explore.series2

import androidx.lifecycle.LifecycleCoroutineScope
import carousel.applyCarouselItemSpacing
import carousel.resetCarouselDecorations
import carousel.resetCarouselLayout
import carousel.setDefaultBackground
import carousel.setMarginsFromDimens
import app.ui5.CarouselSpacing
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.Carousel as h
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
     * A handler typed as ExploreSeriesClickHandler is assignable here, so callers such as
     * SeriesItemClick can call it like a plain function of one item.
     */
    val onItemClick: (ExploreSeriesUIModel) -> Unit = onItemClick
    val onItemAction: (ExploreSeriesUIModel) -> Unit = onItemAction

    companion object {
        /** The padding of the placeholder carousel, as wide as the one with series. */
        @JvmField
        val CAROUSEL_PADDING: Carousel.Padding = Carousel.Padding.resource(R.dimen.spacing_24, R.dimen.spacing_16)

        /**
         * Dimension resource ids read by setupCarousel: the side margins, the top and bottom
         * margins and the item spacing.
         */
        val carouselLayout = CarouselSpacing(R.dimen.spacing_24, R.dimen.spacing_24, R.dimen.spacing_16)

        // Resets the carousel, then applies the shared spacing and margins.
        @JvmStatic
        fun setupCarousel(h: h?) {
            // A null carousel makes the whole call do nothing.
            h?.apply {
                resetCarouselDecorations(modelView = this)
                resetCarouselLayout(modelView = this)
                // Scroll listeners attached earlier are dropped before the new setup.
                clearOnScrollListeners()
                setDefaultBackground()
                applyCarouselItemSpacing(this, carouselLayout.itemSpacing)
                // Start and end reuse the horizontal id, and top and bottom reuse the vertical
                // one.
                setMarginsFromDimens(
                    recyclerView = this,
                    startRes = carouselLayout.horizontal,
                    endRes = carouselLayout.horizontal,
                    topRes = carouselLayout.vertical,
                    bottomRes = carouselLayout.vertical)
            }
        }
    }
}
