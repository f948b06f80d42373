/*
 * Binding for the recents screen that keeps the view model but writes nothing to views.
 * hasPendingBindings is always false and executeBindings does nothing, so a requested rebind only
 * runs an empty pass.
 */
package nl.syrirel.databinding

import android.view.View
import explore.recents.ExploreRecentsViewModel
import nl.syrirel.BR
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

/** The layout binds no expressions of its own: the list is filled by the screen's controller. */
class FragmentExploreRecentsBindingImpl(
    bindingComponent: Any?,
    root: View,
    recentList: MemorySafeEpoxyRecyclerView,
) : FragmentExploreRecentsBinding(bindingComponent, root, recentList) {

    init {
        setRootTag(root)
        invalidateAll()
    }

    /**
     * There is no dirty flag; this only schedules the empty pass.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        // A value of another type fails the cast with ClassCastException; null is accepted.
        viewModel = variable as ExploreRecentsViewModel?
        return true
    }

    override var viewModel: ExploreRecentsViewModel?
        get() = mViewModel
        set(value) {
            mViewModel = value
            // Listeners on the bindable viewModel property hear of the change, though no view
            // reads it.
            notifyPropertyChanged(BR.viewModel)
        }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
