/*
 * Concrete binding for the popular trainings screen that forwards its work to the included
 * toolbar's binding. Its own dirty flag and the toolbar's state are combined: invalidation,
 * pending checks, the lifecycle owner and each execution pass all reach the toolbar too. The view
 * model is stored and announced to listeners.
 */
package nl.syrirel.databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.explore.popular.ExplorePopularTrainingsViewModel
import nl.syrirel.BR
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

/**
 * The layout binds no expressions of its own; each pass runs the included toolbar's bindings.
 */
class FragmentExplorePopularTrainingsBindingImpl(
    bindingComponent: Any?,
    root: View,
    recyclerView: MemorySafeEpoxyRecyclerView,
    toolbar: ViewStatefulBackButtonToolbarBinding,
) : FragmentExplorePopularTrainingsBinding(bindingComponent, root, recyclerView, toolbar) {

    private var dirty = true

    init {
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding; it runs before invalidateAll so the first pass includes the toolbar.
        setContainedBinding(toolbar)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Pending if either this layout or the toolbar still has work, so flushing this binding also
     * flushes the toolbar.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty } || toolbar.hasPendingBindings()

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        setViewModel(variable as ExplorePopularTrainingsViewModel?)
        return true
    }

    override fun setViewModel(viewModel: ExplorePopularTrainingsViewModel?) {
        mViewModel = viewModel
        notifyPropertyChanged(BR.viewModel)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The toolbar gets the same owner, so its LiveData observers follow the screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        // The local flag is cleared first, then the toolbar's pass runs from within this one.
        executeBindingsOn(toolbar)
    }
}
