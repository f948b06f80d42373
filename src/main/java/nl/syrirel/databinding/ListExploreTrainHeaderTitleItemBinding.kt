/*
 * Shows the title of a TitledExploreItem in the one TextView read from RowBinding by index 1, and
 * a null model clears the text.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.explore2.ExploreItem
import nl.syrirel.BR

/** Binding of R.layout.list_explore_train_header_title_item: the title of an explore section. */
class ListExploreTrainHeaderTitleItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 2, BR.model) {

    val titleView: TextView get() = view(1)

    override fun bind() {
        titleView.text = variable<ExploreItem.TitledExploreItem>(BR.model)?.title
    }
}
