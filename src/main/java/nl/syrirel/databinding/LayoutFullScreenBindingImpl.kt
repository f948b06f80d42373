/*
 * Sets or clears the underline paint flag on the link button of a full-screen layout from a
 * boolean resource. Bit 0x1 is the only flag, and only invalidateAll sets it. The layout has no
 * variables or observed fields.
 */
package nl.syrirel.databinding

import android.graphics.Paint
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import nl.syrirel.R

/**
 * Receives its views directly as constructor arguments; unlike the other bindings here, nothing in
 * its construction calls invalidateAll.
 */
class LayoutFullScreenBindingImpl(
    bindingComponent: Any?,
    root: View,
    imageView0: ImageView?,
    button0: Button?,
    textView0: TextView?,
    imageView1: ImageView?,
    textView1: TextView?,
    button1: Button?,
) : LayoutFullScreenBinding(
    bindingComponent,
    root,
    imageView0,
    button0,
    textView0,
    imageView1,
    textView1,
    button1,
) {

    /**
     * Starts at 0, so executeBindings does nothing until invalidateAll sets bit 0x1.
     */
    var mDirtyFlags: Long = 0L

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Accepts every variable id and reports it as set, but stores nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = true

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        if ((dirtyFlags and 0x1L) != 0L) {
            // linkButton!! throws if the view is absent.
            val isTablet = linkButton!!.getResources().getBoolean(2131034119)
            // When true, UNDERLINE_TEXT_FLAG is ORed in; otherwise AND with its inverse clears
            // only that bit and leaves the other paint flags as they were.
            if (isTablet == true) {
                linkButton?.setPaintFlags(linkButton!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            } else {
                linkButton?.setPaintFlags(linkButton!!.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
            }
        }
    }

    companion object {
        val viewIdMap: SparseIntArray? = SparseIntArray().apply {
            put(R.id.window, 2)
            put(R.id.tablet_banner_icon, 3)
            put(R.id.tablet_banner_text, 4)
            put(R.id.event_banner_button_cta, 5)
            put(R.id.event_banner_button_link, 6)
        }
    }
}
