/*
 * Binds one expectation row from a JaldaNiaProgramTagUIModel: a title, a description and an icon
 * chosen by the tag type. Setting the item ORs bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2, and executeBindings refreshes all three views whenever either bit is set.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.bindings.setHighlightedText
import workout.detail.JaldaNiaProgramTagUIModel
import workout.detail.TagType

/**
 * The views arrive through the constructor. The flags start at 0, and invalidateAll is not called
 * here, so nothing is pending until invalidateAll or setVariable runs.
 */
class ListJaldaNiaDetailsExpectationItemBindingImpl(view: View, descriptionIcon: ImageView, txtExpectationsDescription: TextView, txtExpectationsTitle: TextView, bindingComponent: Any?) :
    ListJaldaNiaDetailsExpectationItemBinding(view, descriptionIcon, txtExpectationsDescription, txtExpectationsTitle, bindingComponent) {

    // dirty flag
    @JvmField
    var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x2 is the full-rebind bit; it also falls inside the 0x3 mask, so all views are rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 34 is accepted; any other id returns false and marks nothing dirty.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (34 == variableId) {
            mItem = variable as JaldaNiaProgramTagUIModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(34)
            super.requestRebind()
            true
        } else {
            false
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var itemTitle: String? = null
        var itemDescription: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item: JaldaNiaProgramTagUIModel? = mItem

        // With a null item the title and description stay null and are passed to
        // setHighlightedText as null.
        if (dirtyFlags and 0x3L != 0L && item != null) {
            itemTitle = item.title
            itemDescription = item.description
        }
        if (dirtyFlags and 0x3L != 0L) {
            // The icon is chosen by ordinal, so it follows the declaration order of TagType.
            // Reordering the constants changes which icon each type gets; for example, ordinal 1
            // always takes the second resource.
            val itemType: TagType? = item?.type
            // each known tag type has its own icon, any other type clears the image
            val iconRes: Int? = when (itemType?.ordinal) {
                0 -> 2131231234
                1 -> 2131231454
                2 -> 2131231239
                else -> null
            }
            if (iconRes != null) {
                descriptionIcon.setImageResource(iconRes)
            } else {
                descriptionIcon.setImageDrawable(null)
            }
            txtExpectationsDescription.setHighlightedText(itemDescription)
            txtExpectationsTitle.setHighlightedText(itemTitle)
        }
    }
}
