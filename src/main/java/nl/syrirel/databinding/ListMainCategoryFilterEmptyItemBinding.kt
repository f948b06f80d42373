package nl.syrirel.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import nl.syrirel.BR

/**
 * Binding of R.layout.list_main_category_filter_empty_item: the filter button shown while no filter
 * is chosen; it is enabled as the model says and opens the filters.
 */
class ListMainCategoryFilterEmptyItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 2, BR.isEnabled, BR.onItemClicked) {

    val filterButton: Button get() = view(1)

    override fun bind() {
        filterButton.isEnabled = variable<Boolean>(BR.isEnabled) != false
        filterButton.setOnDebouncedClick(variable<() -> Any?>(BR.onItemClicked))
    }
}
