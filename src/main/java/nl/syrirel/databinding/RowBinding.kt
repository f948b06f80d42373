package nl.syrirel.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Shared part of the list rows' bindings: the layout variables a row declares are kept by their
 * BR id, a set variable schedules a rebind, and [bindRow] applies them all to the views on the next
 * pass. A row finds its views by their `binding_<n>` tags, as the generated bindings do.
 */
abstract class RowBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    viewCount: Int,
    private vararg val variableIds: Int,
) : ViewDataBinding(bindingComponent, root, 0) {

    private val values = HashMap<Int, Any?>()
    private var dirty = true

    /** The views of the row, by the number of their `binding_<n>` tag (0 is the root). */
    @JvmField
    protected val views: Array<Any?> = mapBindings(bindingComponent, root, viewCount, null, null)

    init {
        views.forEach { (it as? View)?.tag = null }
        setRootTag(root)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> value(variableId: Int): T? = values[variableId] as T?

    protected fun <T : View> view(index: Int): T {
        @Suppress("UNCHECKED_CAST")
        return views[index] as T
    }

    /** Applies the row's variables to its views. */
    protected abstract fun bindRow()

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId !in variableIds) return false
        synchronized(this) {
            values[variableId] = value
            dirty = true
        }
        notifyPropertyChanged(variableId)
        requestRebind()
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val pending = synchronized(this) { dirty.also { dirty = false } }
        if (pending) bindRow()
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
