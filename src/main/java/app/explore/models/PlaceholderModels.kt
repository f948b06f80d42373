package app.explore.models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import nl.syrirel.R

/** Placeholder of a favourite training in the explore list, shown while the list loads. */
class ExploreFavoriteItemLoadingBindingModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.list_explore_favorite_item_loading
}

/** Placeholder of a main category card in the explore grid, shown while the list loads. */
class MainCategoryItemLoadingBindingModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.list_main_category_item_loading
}
