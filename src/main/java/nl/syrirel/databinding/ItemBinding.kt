package nl.syrirel.databinding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * What the data binding processor writes for a list row: the layout's variables, by their BR id,
 * are kept until the next binding pass, which [bind] applies to the row's views. Only the ids in
 * [variableIds] are the layout's; any other id is refused, as a generated binding refuses it.
 */
abstract class ItemBinding(root: View, private vararg val variableIds: Int) : ViewDataBinding(null, root, 0) {

    private val values = SparseArray<Any?>()
    private var dirty = true

    init {
        setRootTag(root)
    }

    /** The value last set for the variable [id], or null. */
    protected fun value(id: Int): Any? = values.get(id)

    /** Writes the current variables to the views. */
    protected abstract fun bind()

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        bind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId !in variableIds) return false
        values.put(variableId, value)
        invalidateAll()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
