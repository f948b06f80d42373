/*
 * Binds a history workout row from a FeedItem, an outside click listener and two actions. Each
 * setter stores its variable, ORs one dirty bit and requests a rebind. executeBindings copies and
 * clears the bits under the lock, reads texts and flags from the item, and writes only to views
 * whose bits are set, with 0x10 as the full-rebind bit from invalidateAll. Two ClickListener
 * objects tagged 1 and 2 send root and secondary button clicks to onClick, which picks the primary
 * or secondary action. The action button instead gets the outside listener through a reused
 * ClickDelegate.
 */
package nl.syrirel.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.bindings.setHighlightedText
import app.bindings.setSrc
import app.bindings.setHideIfBlank
import app.bindings.setShow
import app.callbacks.NullaryFunction
import listeners.ClickListener
import nl.syrirel.R
import schedule.list.FeedItem

class ListHistoryWorkoutItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListHistoryWorkoutItemBinding(
    bindingComponent,
    view,
    bindings[2] as TextView?,
    bindings[7] as View?,
    bindings[6] as ImageButton?,
    bindings[5] as TextView?,
    bindings[4] as TextView?,
    bindings[1] as ImageView?,
    bindings[3] as TextView?
), ClickListener.Listener {

    /**
     * Created lazily in executeBindings and kept, so a new click listener only swaps its target
     * instead of allocating another wrapper.
     */
    @JvmField
    var mClickDelegate: ClickDelegate? = null

    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Slot 0 of the mapped views; the primary click listener is attached to it.
     */
    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Built with source id 2, so onClick runs the secondary action for it.
     */
    @JvmField
    val secondaryClickListener: ClickListener

    /**
     * Built with source id 1, so onClick runs the primary action when the root is clicked.
     */
    @JvmField
    val primaryClickListener: ClickListener

    /**
     * Both ClickListener objects are built before invalidateAll, because the first full pass
     * attaches them.
     */
    init {
        category.tag = null
        actionButton.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        secondaryButton.tag = null
        workout.tag = null
        sideImage.tag = null
        title.tag = null
        setRootTag(view)
        secondaryClickListener = ClickListener(this, 2)
        primaryClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills nine slots; tag and start_workout are found by id through sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds))

    // forwards clicks to the listener set through the binding
    class ClickDelegate : View.OnClickListener {
        // Assigned in executeBindings only when the outside listener is non-null, and only then is
        // the delegate set on the action button. The !! in onClick depends on this.
        @JvmField
        var listener: View.OnClickListener? = null

        override fun onClick(view: View) {
            listener!!.onClick(view)
        }
    }

    /**
     * sourceId chooses the action: 1 for the root and 2 for the secondary button. Any other id is
     * ignored, a null action does nothing, and actions are read at click time.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            1 -> {
                val primaryAction: NullaryFunction<*>? = mPrimaryAction
                if (primaryAction != null) {
                    primaryAction.invoke()
                }
            }
            2 -> {
                val secondaryAction: NullaryFunction<*>? = mSecondaryAction
                if (secondaryAction != null) {
                    secondaryAction.invoke()
                }
            }
        }
    }

    /**
     * 0x10 is part of every mask in executeBindings, so this refreshes all bound views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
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
     * Ids map to bits: 34 item 0x1, 58 secondary action 0x2, 54 click listener 0x4, 45 primary
     * action 0x8. No mask checks the two action bits, because onClick reads the actions directly.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            mItem = variable as FeedItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(34)
            super.requestRebind()
        } else if (58 == variableId) {
            mSecondaryAction = variable as NullaryFunction<*>?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(58)
            super.requestRebind()
        } else if (54 == variableId) {
            mClickListener = variable as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(54)
            super.requestRebind()
        } else if (45 == variableId) {
            mPrimaryAction = variable as NullaryFunction<*>?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(45)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The flags are copied and zeroed under the lock, so a setter that runs during this pass
     * schedules a new rebind instead of being lost.
     */
    public override fun executeBindings() {
        var workoutText: String? = null
        var activeDrawable = false
        var resultTitle: String? = null
        var categoryText: String? = null
        var workoutVisible = false
        var sideImageUrl: String? = null
        var actionVisible = false
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item: FeedItem? = mItem
        val clickListener: View.OnClickListener? = mClickListener
        // itemFlags means item or full rebind. With a null item the locals keep their defaults
        // (null texts and false flags), so the views are still written and get cleared.
        val itemFlags = dirtyFlags and 0x11L
        var clickDelegate: ClickDelegate? = null
        if (itemFlags != 0L && item != null) {
            sideImageUrl = item.imageUrl
            categoryText = item.overlayText
            activeDrawable = item.isFavorite
            workoutVisible = item.isWorkout
            resultTitle = item.title
            workoutText = item.subtitle
            actionVisible = item.isVideo
        }
        // 0x14 means click listener or full rebind. With a null listener clickDelegate stays null,
        // so the action button's listener is set to null.
        val clickListenerFlags = dirtyFlags and 0x14L
        if (clickListenerFlags != 0L && clickListener != null) {
            clickDelegate = mClickDelegate
            if (clickDelegate == null) {
                clickDelegate = ClickDelegate()
                mClickDelegate = clickDelegate
            }
            clickDelegate.listener = clickListener
        }
        if (itemFlags != 0L) {
            category.setHighlightedText(categoryText)
            category.setHideIfBlank(categoryText)
            actionButton.isSelected = activeDrawable
            actionButton.setShow(actionVisible, 4)
            secondaryButton.setShow(workoutVisible, 4)
            workout.setHighlightedText(workoutText)
            sideImage.setSrc(sideImageUrl)
            // The image is GONE only for a null URL; any non-null value keeps it visible.
            sideImage.visibility = if (sideImageUrl == null) View.GONE else View.VISIBLE
            title.setHighlightedText(resultTitle)
        }
        if (clickListenerFlags != 0L) {
            actionButton.setOnClickListener(clickDelegate)
        }
        // This setup runs only on a full rebind: the two click listeners, plus outline clipping,
        // which the build SDK check limits to API 21 and up.
        if (dirtyFlags and 0x10L != 0L) {
            rootLayout.setOnClickListener(primaryClickListener)
            secondaryButton.setOnClickListener(secondaryClickListener)
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                sideImage.clipToOutline = true
            }
        }
    }

    /**
     * Ids that mapBindings resolves directly: tag goes to slot 7 and start_workout to slot 8.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tag, 7)
            sViewsWithIds.put(R.id.start_workout, 8)
        }
    }
}
