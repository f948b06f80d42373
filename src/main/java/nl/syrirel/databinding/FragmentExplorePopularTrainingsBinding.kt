/*
 * Base binding for the popular trainings screen, holding the list and the included toolbar's
 * binding as fields. The 1 passed to ViewDataBinding reserves one observable slot. bind delegates
 * to DataBindingUtil, which builds the concrete binding for the view's layout, and setViewModel is
 * left to that subclass.
 */
package nl.syrirel.databinding

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.explore.popular.ExplorePopularTrainingsViewModel
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

/**
 * Binding of fragment_explore_popular_trainings: the popular trainings list under the stateful
 * back-button toolbar.
 */
abstract class FragmentExplorePopularTrainingsBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val recyclerView: MemorySafeEpoxyRecyclerView,
    @JvmField val toolbar: ViewStatefulBackButtonToolbarBinding,
) : ViewDataBinding(bindingComponent, root, 1) {

    @Bindable
    @JvmField
    var mViewModel: ExplorePopularTrainingsViewModel? = null

    abstract fun setViewModel(viewModel: ExplorePopularTrainingsViewModel?)

    companion object {
        // A null result from DataBindingUtil.bind becomes an IllegalStateException with this
        // message rather than a null return.
        @JvmStatic
        fun bind(view: View): FragmentExplorePopularTrainingsBinding =
            DataBindingUtil.bind(view) ?: error("The view is not the root of fragment_explore_popular_trainings.")
    }
}
