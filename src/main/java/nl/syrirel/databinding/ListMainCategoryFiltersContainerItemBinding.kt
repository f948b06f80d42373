package nl.syrirel.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyController
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

/**
 * Binding of list_main_category_filters_container_item: the filter button, the row of active
 * filters and the shadow shown while that row is scrolled.
 */
abstract class ListMainCategoryFiltersContainerItemBinding(
    bindingComponent: Any?,
    root: View,
    filterButton: ImageView?,
    recyclerView: MemorySafeEpoxyRecyclerView?,
    shadow: View?,
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val filterButton: ImageView = filterButton!!
    @JvmField val recyclerView: MemorySafeEpoxyRecyclerView = recyclerView!!
    @JvmField val shadow: View = shadow!!

    @Bindable
    @JvmField
    var mController: EpoxyController? = null

    @Bindable
    @JvmField
    var mClickAction: (() -> Unit)? = null
}
