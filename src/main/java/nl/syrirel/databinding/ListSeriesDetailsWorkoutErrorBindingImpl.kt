/*
 * Binds an error row with an icon, a message, a retry button and a root whose margins come from
 * variables. Eight setters each store a value, OR one bit from 0x1 to 0x80 and request a rebind.
 * invalidateAll sets 0x100, which every mask in executeBindings includes. executeBindings copies
 * and clears the flags, unboxes the resource ids, then writes each view only when its own bit or
 * the full-rebind bit is set. The retry button's ClickListener sends clicks to onClick, which runs
 * the retry action stored at that moment.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.bindings.setLayoutMarginTop
import app.callbacks.NullaryFunction
import listeners.ClickListener
import app.layout.ContainerBindings

class ListSeriesDetailsWorkoutErrorBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListSeriesDetailsWorkoutErrorBinding(
    view,
    bindings[3] as Button?,
    bindings[1] as ImageView?,
    bindings[2] as TextView?,
    bindingComponent
), ClickListener.Listener {

    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Slot 0 of the mapped views; its margins are set from the variables.
     */
    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Built with source id 1 and attached to the retry button on full rebinds.
     */
    @JvmField
    val retryClickListener: ClickListener

    /**
     * The click listener is created before invalidateAll schedules the first pass, which attaches
     * it.
     */
    init {
        icon.tag = null
        retryButton.tag = null
        message.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        setRootTag(view)
        retryClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills four slots with no id table, so no view here is looked up through
     * sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    /**
     * sourceId is not checked because only one ClickListener exists. A null action makes the click
     * do nothing.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        val retryAction: NullaryFunction<*>? = mRetryAction
        if (retryAction != null) {
            retryAction.invoke()
        }
    }

    /**
     * 0x100 is the full-rebind bit and is part of every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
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
     * Ids map to bits 0x1 through 0x80 in the order 60, 52, 19, 20, 32, 61, 63, 10. The retry
     * action's 0x2 matches no mask, because onClick reads mRetryAction directly.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (60 == variableId) {
            mBackgroundColorViewRootLayoutAndroidColorTransparent = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(60)
            super.requestRebind()
        } else if (52 == variableId) {
            mRetryAction = variable as NullaryFunction<*>?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(52)
            super.requestRebind()
        } else if (19 == variableId) {
            mIconRes = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(19)
            super.requestRebind()
        } else if (20 == variableId) {
            mIconTint = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(20)
            super.requestRebind()
        } else if (32 == variableId) {
            mMessageRes = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(32)
            super.requestRebind()
        } else if (61 == variableId) {
            mMarginRes = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        } else if (63 == variableId) {
            mButtonVisibility = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(63)
            super.requestRebind()
        } else if (10 == variableId) {
            mButtonTextRes = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(10)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The flags are copied and zeroed under the lock, so a setter that runs during this pass
     * schedules another rebind instead of being lost.
     */
    public override fun executeBindings() {
        var iconRes = 0
        var messageRes = 0
        var isButtonVisibilityNull = false
        var buttonTextRes = 0
        var buttonVisibility = 0
        var dirtyFlags: Long = 0
        val backgroundColorViewRootLayoutAndroidColorTransparent: Int?
        val iconRes0: Int?
        val iconTint: Int?
        val messageRes0: Int?
        val marginRes: Number?
        val buttonVisibility0: Int?
        val buttonTextRes0: Int?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        backgroundColorViewRootLayoutAndroidColorTransparent = mBackgroundColorViewRootLayoutAndroidColorTransparent
        iconRes0 = mIconRes
        iconTint = mIconTint
        messageRes0 = mMessageRes
        marginRes = mMarginRes
        buttonVisibility0 = mButtonVisibility
        buttonTextRes0 = mButtonTextRes

        // safeUnbox turns a null resource id into 0. The same applies to the message and button
        // text ids below.
        if (dirtyFlags and 0x104L != 0L) {
            iconRes = ViewDataBinding.safeUnbox(iconRes0)
        }

        if (dirtyFlags and 0x110L != 0L) {
            messageRes = ViewDataBinding.safeUnbox(messageRes0)
        }

        if (dirtyFlags and 0x140L != 0L) {
            isButtonVisibilityNull = buttonVisibility0 == null
            if (dirtyFlags and 0x140L != 0L) {
                if (isButtonVisibilityNull) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
        }

        if (dirtyFlags and 0x180L != 0L) {
            buttonTextRes = ViewDataBinding.safeUnbox(buttonTextRes0)
        }

        // a missing button visibility leaves the button visible
        if (dirtyFlags and 0x140L != 0L) {
            // For example, View.GONE (8) is applied as given, while a null value leaves the local
            // at 0, which is View.VISIBLE.
            if (buttonVisibility0 != null) {
                buttonVisibility = buttonVisibility0
            }
        }
        if (dirtyFlags and 0x104L != 0L) {
            icon.setImageResource(iconRes)
        }
        if (dirtyFlags and 0x108L != 0L) {
            icon.setLayoutMarginTop(iconTint)
        }
        // The listener never changes, so it is attached only on full rebinds.
        if (dirtyFlags and 0x100L != 0L) {
            retryButton.setOnClickListener(retryClickListener)
        }
        if (dirtyFlags and 0x180L != 0L) {
            retryButton.setText(buttonTextRes)
        }
        if (dirtyFlags and 0x140L != 0L) {
            retryButton.visibility = buttonVisibility
        }
        if (dirtyFlags and 0x110L != 0L) {
            message.setText(messageRes)
        }
        if (dirtyFlags and 0x101L != 0L) {
            rootLayout.setLayoutMarginTop(backgroundColorViewRootLayoutAndroidColorTransparent)
        }
        // marginRes is a dimension resource id converted to pixels. For example, 16dp at density 3
        // gives 48 px; a null id skips the call and keeps the current margin.
        if (dirtyFlags and 0x120L != 0L) {
            if (marginRes != null) {
                ContainerBindings.setMargin(rootLayout.resources.getDimensionPixelSize(marginRes), rootLayout)
            }
        }
    }
}
