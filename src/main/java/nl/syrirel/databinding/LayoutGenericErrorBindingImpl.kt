/*
 * Shows the generic error layout's root only while the bound UiState is an error state.
 * setVariable with id 67 stores the state and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes both bits under the lock and updates the root's visibility when either is
 * present.
 */
package nl.syrirel.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import nl.syrirel.R
import app.livedata.UiState

/**
 * mapBindings fills 4 slots. Slots 1 to 3 come from viewIdMap and go to the base class, and slot
 * 0, the root, is kept as rootLayout.
 */
class LayoutGenericErrorBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : LayoutGenericErrorBinding(
    root,
    os[3] as Button?,
    os[1] as ImageView?,
    os[2] as TextView?,
    bindingComponent
) {
    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap))

    /**
     * Starts at -1, but init overwrites it with 0x2 through invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout

    init {
        rootLayout = os[0] as ConstraintLayout
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only id 67 is accepted. The value is cast to UiState, so a non-null value of another
        // type throws ClassCastException.
        if (67 == variableId) {
            uiState = value as UiState?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            notifyPropertyChanged(67)
            super.requestRebind()
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val stateLocal = uiState

        // 0x3 covers a new state (0x1) and a full invalidate (0x2).
        if ((dirty and 0x3L) != 0L) {
            val isError = (stateLocal is UiState.ErrorState)
            // A null state, or any state other than UiState.ErrorState, sets GONE, so the layout
            // also takes no space.
            rootLayout.visibility = if (isError) View.VISIBLE else View.GONE
        }
    }

    companion object {
        val viewIdMap: SparseIntArray? = SparseIntArray().apply {
            put(R.id.lesson_error_content, 1)
            put(R.id.error_text, 2)
            put(R.id.error_icon, 3)
        }
    }
}
