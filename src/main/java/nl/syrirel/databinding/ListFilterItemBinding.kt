package nl.syrirel.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import nl.syrirel.BR

/**
 * Binding of R.layout.list_filter_item: an active filter of a training list, its name (a string
 * resource) and the button that takes it off.
 */
class ListFilterItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 3, BR.title, BR.onRemove) {

    val titleView: TextView get() = view(1)
    val removeButton: ImageButton get() = view(2)

    override fun bind() {
        titleView.text = variable<Int>(BR.title)?.let { titleView.context.getString(it) }
        removeButton.setOnDebouncedClick(variable<() -> Any?>(BR.onRemove))
    }
}
