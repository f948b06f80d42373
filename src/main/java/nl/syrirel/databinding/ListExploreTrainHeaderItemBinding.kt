/*
 * Sets an explore section's title, shows the see-all button only when its Boolean variable is
 * true, and wires the button's debounced click. Views come from RowBinding by index 1 and 2.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import app.callbacks.NullaryFunction
import app.explore2.ExploreItem
import nl.syrirel.BR

/**
 * Binding of R.layout.list_explore_train_header_item: an explore section's title with its see-all
 * link, shown only when the model asks for it.
 */
class ListExploreTrainHeaderItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 3, BR.model, BR.isSeeAllButtonVisible, BR.onSeeAllClicked) {

    val titleView: TextView get() = view(1)
    val seeAllButton: TextView get() = view(2)

    override fun bind() {
        titleView.text = variable<ExploreItem.TitledExploreItem>(BR.model)?.title
        // A null flag counts as false, and GONE hides the button and frees its space.
        seeAllButton.visibility = if (variable<Boolean>(BR.isSeeAllButtonVisible) == true) View.VISIBLE else View.GONE
        val onSeeAll = variable<NullaryFunction<*>>(BR.onSeeAllClicked)
        seeAllButton.setOnDebouncedClick(onSeeAll?.let { { it() } })
    }
}
