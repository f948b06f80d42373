package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import explore.ExploreSeriesFilters
import nl.syrirel.BR

/**
 * Binding of R.layout.list_explore_series_tag_filter_item: one tag filter of the series screen,
 * selected while the filter is on; a tap toggles it.
 */
class ListExploreSeriesTagFilterItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 2, BR.model, BR.onFilterClicked) {

    val filterView: TextView get() = view(1)

    override fun bind() {
        val filter = variable<ExploreSeriesFilters>(BR.model)
        filterView.text = filter?.title
        filterView.isSelected = filter?.isSelected == true
        filterView.setOnDebouncedClick(variable<() -> Any?>(BR.onFilterClicked))
    }
}
