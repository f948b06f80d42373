/*
 * Binds a training filter row (a clear button, a filter text and a recycler of filter options)
 * from five variables given through setVariable. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and zeroes the flags under the
 * lock, then updates only the views whose bits are set. Bit 0x20 is the full-rebind bit that
 * invalidateAll sets from init, so the first pass touches every view and attaches the click
 * dispatcher. Clear button clicks come back through onClick, which runs whatever clear action is
 * stored at that moment.
 */
package nl.syrirel.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.bindings.setOnDebouncedClick
import app.bindings.setHighlightedText
import app.bindings.setShow
import app.callbacks.NullaryFunction
import listeners.ClickDispatcher
import app.livedata.UiState
import app.recyclerview.SpacingItemDecoration
import app.ui.model.SpacingItemDecorationUIModel
import app.ui5.bindController
import app.ui5.RecyclerViewExtensions
import nl.syrirel.R
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

class ListExploreTrainingFilterItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListExploreTrainingFilterItemBinding(
    bindingComponent,
    view,
    bindings[1] as FrameLayout?,
    bindings[2] as TextView?,
    bindings[3] as MemorySafeEpoxyRecyclerView?,
    bindings[4] as View?
), ClickDispatcher.Listener {

    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Created once in init and reused, so a rebind only reattaches this same dispatcher, and only
     * when the full-rebind bit is set.
     */
    @JvmField
    val clearListener: ClickDispatcher

    /**
     * View tags are cleared before setRootTag. clearListener is assigned before invalidateAll
     * schedules the first binding pass, because that pass attaches it to the clear button.
     */
    init {
        clearButton.tag = null
        filterText.tag = null
        recyclerView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(view)
        clearListener = ClickDispatcher(this)
        invalidateAll()
    }

    /**
     * mapBindings fills five slots. Slots 1 to 3 go to the parent binding as the clear button, the
     * text and the recycler, and slot 4 is found through the filterRecycler id in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds))

    /**
     * The action is read at click time, so an action set after the last binding still runs. A null
     * action makes the click do nothing.
     */
    override fun onClick() {
        val clearAction: NullaryFunction<*>? = mClearAction
        if (clearAction != null) {
            clearAction.invoke()
        }
    }

    /**
     * The flags are replaced rather than ORed with 0x20. Every mask in executeBindings includes
     * 0x20, so the next pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Any set bit counts as pending, including the -1 start value before init runs invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each variable id maps to one dirty bit: 14 spacing 0x1, 67 filter state 0x2, 42 clear action
     * 0x4, 13 controller 0x8, 3 filter active 0x10. Unknown ids return false and leave the flags
     * alone. The OR runs under the same lock that executeBindings uses to read and clear the
     * flags.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            mItemDecorationSpacing = variable as SpacingItemDecorationUIModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(14)
            super.requestRebind()
        } else if (67 == variableId) {
            mFilterState = variable as UiState?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(67)
            super.requestRebind()
        } else if (42 == variableId) {
            mClearAction = variable as NullaryFunction<*>?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(42)
            super.requestRebind()
        } else if (13 == variableId) {
            mController = variable as TrainingFilterController?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
        } else if (3 == variableId) {
            mFilterActive = variable as Boolean?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(3)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The flags are copied and zeroed under the lock first, so a setter that runs during this pass
     * marks a fresh rebind instead of being lost.
     */
    public override fun executeBindings() {
        var filterActiveText: String? = null
        var filterActive: Boolean
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemDecorationSpacing: SpacingItemDecorationUIModel? = mItemDecorationSpacing
        val filterState: UiState? = mFilterState
        val controller: TrainingFilterController? = mController
        val filterActive0: Boolean? = mFilterActive
        var filterStateIsLoading = false
        // 0x30 means filter active or full rebind. safeUnbox turns a null filterActive into false,
        // so with no value set the text falls back to the resource string.
        if (dirtyFlags and 0x30L != 0L) {
            filterActive = ViewDataBinding.safeUnbox(filterActive0)
            if (dirtyFlags and 0x30L != 0L) {
                if (filterActive) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }

            // For example, filterActive true gives an empty text, while false or null loads the
            // string resource.
            filterActiveText = if (filterActive) "" else filterText.resources.getString(2132017804)
        }
        // 0x22 means filter state or full rebind. Only a LoadingState disables the clear button
        // and the text; any other state, including null, enables them.
        if (dirtyFlags and 0x22L != 0L) {
            filterStateIsLoading = filterState is UiState.LoadingState
        }
        if (dirtyFlags and 0x22L != 0L) {
            clearButton.isEnabled = !filterStateIsLoading
            filterText.isEnabled = !filterStateIsLoading
        }
        // The dispatcher never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x20L != 0L) {
            clearButton.setOnDebouncedClick(clearListener)
        }
        // The recycler is given the boxed filterActive0, so a null value reaches setShow as null
        // instead of false.
        if (dirtyFlags and 0x30L != 0L) {
            filterText.setHighlightedText(filterActiveText)
            recyclerView.setShow(filterActive0, null)
        }
        // 0x28 means controller or full rebind. The same controller is passed to both
        // setController and bindController.
        if (dirtyFlags and 0x28L != 0L) {
            recyclerView.setController(controller!!)
            recyclerView.bindController(controller)
        }
        // 0x21 means spacing or full rebind. Old decorations are removed first so that repeated
        // binds do not stack spacing; a null model leaves the recycler with no decoration.
        if (dirtyFlags and 0x21L != 0L) {
            RecyclerViewExtensions.removeItemDecorations(recyclerView)
            if (itemDecorationSpacing != null) {
                // Each spacing is a dimension resource id turned into pixels, and a null id gives
                // 0 px. For example, a horizontal id with a null vertical id builds
                // SpacingItemDecoration(px, 0).
                val horizontalSpacing: Number? = itemDecorationSpacing.horizontalSpacing
                val horizontalSpacingSize: Int
                if (horizontalSpacing != null) {
                    horizontalSpacingSize = recyclerView.resources.getDimensionPixelSize(horizontalSpacing.toInt())
                } else {
                    horizontalSpacingSize = 0
                }
                val verticalSpacing: Number? = itemDecorationSpacing.verticalSpacing
                val verticalSpacingSize: Int
                if (verticalSpacing != null) {
                    verticalSpacingSize = recyclerView.resources.getDimensionPixelSize(verticalSpacing.toInt())
                } else {
                    verticalSpacingSize = 0
                }
                recyclerView.addItemDecoration(SpacingItemDecoration(horizontalSpacingSize, verticalSpacingSize))
            }
        }
    }

    /**
     * Holds the views that mapBindings looks up by id; only filterRecycler is listed here, placed
     * in slot 4.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.filterRecycler, 4)
        }
    }
}
