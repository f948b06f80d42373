/*
 * Builds the explore-me list model. It hands the load-more action to ExploreHeaderFactory and
 * exposes the select and dismiss handlers as (BraviVelItem) -> Unit functions. Its companion holds
 * the shared carousel spacing and a static carousel setup routine.
 */
package explore2

import app.explore.ui.ExploreHeaderFactory
import app.ui5.CarouselSpacing
import app.ui5.clearItemDecorations as removeItemDecorations
import app.ui5.setDefaultBackground
import app.ui5.setMarginsFromDimens
import app.zenvelor.BraviVelItem
import com.airbnb.epoxy.Carousel as h
import nl.syrirel.app.R
import nl.syrirel.app.explore.me.ExploreMeFragment

class ExploreMeRecyclerModel(
    onItemSelected : ExploreMeFragment.ExploreMeStateHandler,
    onItemDismissed: ExploreMeFragment.ExploreMeTrainingHandler,
    loadMoreAction : ExploreMeFragment.ExploreMeLoadMoreAction
) : ExploreHeaderFactory(loadMoreAction) {

    companion object {
        @JvmField
        val contentPadding = CarouselSpacing(
            R.dimen.spacing_half,
            R.dimen.spacing_half,
            R.dimen.spacing
        )

        @JvmStatic
        fun configureRecyclerView(view : h?) {
            if (view != null) {
                view.removeItemDecorations()
                view.itemAnimator = null
                // Clearing the scroll listeners and nulling the item animator leaves a reused
                // carousel with no earlier listeners and no change animations.
                view.clearOnScrollListeners()

                view.setDefaultBackground()

                view.setItemSpacingRes(contentPadding.itemSpacing)
                // The left and right margins take contentPadding.horizontal, and the top and
                // bottom take contentPadding.vertical.
                view.setMarginsFromDimens(contentPadding.horizontal, contentPadding.vertical, contentPadding.horizontal, contentPadding.vertical)
            }
        }
    }

    val onItemSelected : (BraviVelItem) -> Unit = onItemSelected
    val onItemDismissed: (BraviVelItem) -> Unit = onItemDismissed

}
