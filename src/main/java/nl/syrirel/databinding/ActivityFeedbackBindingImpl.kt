/*
 * The primary constructor casts slots 1 to 21 of the mapped views into the fields of the base
 * binding. Slot 16, the included submit button's root, is instead bound to its own
 * ViewButtonBinding. The dirty flag, guarded by this object's lock, marks pending work.
 * invalidateAll sets it and also invalidates the button's binding. executeBindings clears the flag
 * and runs only the button's bindings.
 */
package nl.syrirel.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import nl.syrirel.R
import nl.syrirel.app.feedback.ClassFeedbackLayout
import nl.syrirel.app.generic.view.AppToggleButton

/**
 * Binding of activity_feedback. The layout binds no variables: the screen drives its views
 * itself, so executeBindings has nothing to write.
 */
class ActivityFeedbackBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ActivityFeedbackBinding(
    component, root,
    bindings[1] as Group, bindings[2] as TextView, bindings[3] as ClassFeedbackLayout,
    bindings[4] as TextInputEditText, bindings[5] as TextView, bindings[6] as SeekBar,
    bindings[7] as ConstraintLayout,
    bindings[8] as AppToggleButton, bindings[9] as AppToggleButton, bindings[10] as AppToggleButton,
    bindings[11] as AppToggleButton, bindings[12] as AppToggleButton, bindings[13] as AppToggleButton,
    bindings[14] as TextView, bindings[15] as TextView,
    // The included submit button keeps its own binding, found by its root's layout tag.
    DataBindingUtil.bind<ViewButtonBinding>(bindings[16] as View)!!,
    bindings[17] as TextView, bindings[18] as Toolbar, bindings[19] as Group,
    bindings[20] as ImageView, bindings[21] as Group,
) {
    /**
     * Slot 0 is the root, and slots 1 to 21 are the views. viewsWithIds places fb_submit in slot
     * 16.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 22, null, viewsWithIds))

    private var dirty = true

    init {
        // The mapped views' tags are cleared. Slot 16 is skipped because its root belongs to the
        // button's own binding.
        for (i in 1..21) if (i != 16) (bindings[i] as View).tag = null
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        buttonBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Pending work in either this binding or the button's binding counts as pending.
     */
    override fun hasPendingBindings(): Boolean =
        synchronized(this) { dirty } || buttonBinding.hasPendingBindings()

    /**
     * No variable is ever accepted, so this returns false for every id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * The flag is cleared under the lock before the button's bindings run.
     */
    override fun executeBindings() {
        synchronized(this) { dirty = false }
        executeBindingsOn(buttonBinding)
    }

    companion object {
        /** The included submit button, found by its id in slot 16. */
        private val viewsWithIds = SparseIntArray().apply { put(R.id.fb_submit, 16) }
    }
}
