package nl.syrirel.databinding

import android.view.View

/** The statistics block the completed-workout screen includes; it has no variables of its own. */
class ViewWorkoutStatisticsBindingImpl(bindingComponent: Any?, root: View) : ViewWorkoutStatisticsBinding(bindingComponent, root, 0) {
    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit

    override fun hasPendingBindings() = false

    override fun invalidateAll() = Unit

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
