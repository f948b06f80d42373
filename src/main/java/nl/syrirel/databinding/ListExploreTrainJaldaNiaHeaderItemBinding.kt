package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import app.callbacks.NullaryFunction
import app.explore2.ExploreHeader
import nl.syrirel.BR

/**
 * Binding of R.layout.list_explore_train_jalda_nia_header_item: the partner programmes' title and
 * see-all link; the whole header is hidden when the model says it is not shown.
 */
class ListExploreTrainJaldaNiaHeaderItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 3, BR.model, BR.onSeeAllClicked) {

    val titleView: TextView get() = view(1)
    val seeAllButton: TextView get() = view(2)

    override fun bind() {
        val header = variable<ExploreHeader.JaldaNiaHeader>(BR.model)
        getRoot().visibility = if (header?.isHeaderShown == false) View.GONE else View.VISIBLE
        // The callers leave the title empty: the layout's own title then stays.
        header?.title?.takeIf { it.isNotEmpty() }?.let { titleView.text = it }
        val onSeeAll = variable<NullaryFunction<*>>(BR.onSeeAllClicked)
        seeAllButton.setOnDebouncedClick(onSeeAll?.let { { it() } })
    }
}
