package nl.syrirel.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent

/**
 * A list row's binding on [ItemBinding] whose views are found by their `binding_<n>` tags, as the
 * generated bindings find them, with typed reads of the row's variables and the widths its model
 * sets.
 */
abstract class RowBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    viewCount: Int,
    vararg variableIds: Int,
) : ItemBinding(root, *variableIds) {

    /**
     * The views of the row, by the number of their `binding_<n>` tag (0 is the root). ItemBinding
     * has tagged the root with this binding already, and mapBindings skips a root that has one, so
     * the tag is set again after the views are found.
     */
    @JvmField
    protected val views: Array<Any?> = run {
        root.setTag(androidx.databinding.library.R.id.dataBinding, null)
        mapBindings(bindingComponent, root, viewCount, null, null).also { setRootTag(root) }
    }

    init {
        views.forEach { (it as? View)?.tag = null }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> variable(variableId: Int): T? = value(variableId) as T?

    protected fun <T : View> view(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        return views[index] as T
    }

    /**
     * A width the row's model sets: a layout width (MATCH_PARENT, WRAP_CONTENT) as it is, or a
     * dimension resource id; null leaves the width as the layout has it.
     */
    protected fun View.applyWidth(width: Int?) {
        width ?: return
        val params = layoutParams ?: return
        params.width = if (width == ViewGroup.LayoutParams.MATCH_PARENT || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            width
        } else {
            resources.getDimensionPixelSize(width)
        }
        layoutParams = params
    }
}
