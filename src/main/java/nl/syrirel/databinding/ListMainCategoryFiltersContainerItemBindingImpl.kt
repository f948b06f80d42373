/*
 * Binds a category filter container: a filter button and a recycler driven by an EpoxyController.
 * Setting the controller (id 13) or the click action (id 44) stores it, ORs bit 0x1 or 0x2 and
 * requests a rebind, while invalidateAll sets 0x4, the full-rebind bit. executeBindings attaches
 * the debounced ClickDispatcher on a full rebind and passes the controller to the recycler
 * whenever one is present. Filter button clicks come back through onClick, which runs the click
 * action stored at that moment.
 */
package nl.syrirel.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.bindings.setOnDebouncedClick
import app.callbacks.NullaryFunction
import listeners.ClickDispatcher
import app.ui5.bindController
import com.airbnb.epoxy.EpoxyController
import nl.syrirel.R
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

class ListMainCategoryFiltersContainerItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListMainCategoryFiltersContainerItemBinding(
    bindingComponent,
    view,
    bindings[1] as ImageView?,
    bindings[2] as MemorySafeEpoxyRecyclerView?,
    bindings[3] as View?
), ClickDispatcher.Listener {

    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Built once in init and attached to the filter button only on full rebinds.
     */
    @JvmField
    val clickListener: ClickDispatcher

    /**
     * The dispatcher is created before invalidateAll schedules the first pass, which attaches it.
     */
    init {
        filterButton.tag = null
        recyclerView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(view)
        clickListener = ClickDispatcher(this)
        invalidateAll()
    }

    /**
     * mapBindings fills four slots; the recycler's slot 3 is found through the filterRecycler id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds))

    /**
     * The action is read at click time, and a null action makes the click do nothing.
     */
    override fun onClick() {
        val clickAction: (() -> Unit)? = mClickAction
        if (clickAction != null) {
            clickAction.invoke()
        }
    }

    /**
     * 0x4 is the full-rebind bit and is part of both masks in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The click action's bit 0x2 appears in no mask, because onClick reads mClickAction directly.
     * Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (13 == variableId) {
            mController = variable as EpoxyController?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
        } else if (44 == variableId) {
            mClickAction = variable as (() -> Unit)?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(44)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        val controller: EpoxyController?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        controller = mController
        // Only 0x4 is checked: the dispatcher never changes, so it is attached once per full
        // rebind.
        if (dirtyFlags and 0x4L != 0L) {
            filterButton.setOnDebouncedClick(clickListener)
        }
        // 0x5 is controller or full rebind. A null controller is skipped until one is set.
        if (dirtyFlags and 0x5L != 0L && controller != null) {
            recyclerView.setController(controller)
            recyclerView.bindController(controller)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.filterRecycler, 3)
        }
    }
}
