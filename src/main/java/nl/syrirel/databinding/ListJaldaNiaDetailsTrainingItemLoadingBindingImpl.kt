/*
 * Binds a loading placeholder whose root LinearLayout gets a minimum height from a dimension
 * resource id. setVariable for id 59 stores the value, ORs bit 0x1 and requests a rebind.
 * invalidateAll sets 0x2, and executeBindings applies the height when either bit is set. A null
 * value skips the call, leaving the current minimum height in place.
 */
package nl.syrirel.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.layout.ContainerBindings
import nl.syrirel.R

class ListJaldaNiaDetailsTrainingItemLoadingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListJaldaNiaDetailsTrainingItemLoadingBinding(bindingComponent, view, 0) {

    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Slot 0 of the mapped views and the view whose minimum height is set.
     */
    @JvmField
    val rootLayout: LinearLayout

    /**
     * Tags are cleared on the two LinearLayouts in slots 0 and 1. invalidateAll then sets the
     * full-rebind bit so that the first pass applies any height already set.
     */
    init {
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        (bindings[1] as LinearLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings fills four slots; the nested scroll view (2) and the pose container (3) are
     * found by id through sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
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
     * Only id 59 is accepted; any other id returns false and marks nothing dirty.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            59 -> {
                mProgress = variable as Int?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(59)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val progress: Number? = mProgress

        // The value is a dimension resource id converted to pixels here. For example, an id that
        // resolves to 48dp on a density-2 screen gives a 96 px minimum height.
        if (dirtyFlags and 0x3L != 0L) {
            if (progress != null) {
                ContainerBindings.setMinHeight(rootLayout.resources.getDimensionPixelSize(progress.toInt()), rootLayout)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.detailsTrainingLoadingNestedScrollView, 2)
            sViewsWithIds.put(R.id.detailsTrainingLoadingPoseContainer, 3)
        }
    }
}
