/*
 * Abstract base that keeps a main category card's four child views and two fields for subclasses
 * to bind: the category model and a click callback that takes a View.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import kotlin.jvm.functions.Function1
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

/**
 * Binding of list_explore_train_main_categories_item: the card of one main category, with its
 * badge, background, icon and photo.
 */
abstract class ListExploreTrainMainCategoriesItemBinding(
    root: View,
    badge: View?,
    background: View?,
    icon: ImageView?,
    photo: ImageView?,
    bindingComponent: DataBindingComponent?,
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * The constructor accepts nulls, but each !! throws NullPointerException, so all four views
     * are required.
     */
    @JvmField val badge_view: View = badge!!
    @JvmField val cardBackground: View = background!!
    @JvmField val iconImage: ImageView = icon!!
    @JvmField val photoImage: ImageView = photo!!

    @JvmField var category: MainCategoryUIModel? = null
    @JvmField var clickCallback: Function1<View?, Unit?>? = null
}
