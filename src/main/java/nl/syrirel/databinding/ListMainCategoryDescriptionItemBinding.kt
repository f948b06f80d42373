/*
 * Shows an ExploreBody.DescriptionBody's description in the one TextView that RowBinding returns
 * for index 1.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.explore.model.ExploreBody
import nl.syrirel.BR

/** Binding of R.layout.list_main_category_description_item: the category's description. */
class ListMainCategoryDescriptionItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 2, BR.model) {

    val descriptionView: TextView get() = view(1)

    override fun bind() {
        // A null model sets the text to null, which clears the view.
        descriptionView.text = variable<ExploreBody.DescriptionBody>(BR.model)?.description
    }
}
