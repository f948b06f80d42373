/*
 * Fills a partner programme card from a JaldaNiaProgramUIModel (image, title, category). The row's
 * debounced click calls a callback that takes a View. Views come from RowBinding by index 1 to 3.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import app.bindings.setSrc
import nl.syrirel.BR
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel

/**
 * Binding of R.layout.list_jalda_nia_program_item: a partner programme's card (image, title,
 * category); a tap hands the card's view to the model's click callback.
 */
class ListJaldaNiaProgramItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 4, BR.model, BR.onViewClicked) {

    val imageView: ImageView get() = view(1)
    val titleView: TextView get() = view(2)
    val categoryView: TextView get() = view(3)

    override fun bind() {
        val program = variable<JaldaNiaProgramUIModel>(BR.model)
        imageView.setSrc(program?.imageUrl)
        titleView.text = program?.title
        categoryView.text = program?.category
        val onClick = variable<(View) -> Unit>(BR.onViewClicked)
        // The callback receives the row's root view itself, not the image or the texts.
        getRoot().setOnDebouncedClick(onClick?.let { { it(getRoot()) } })
    }
}
