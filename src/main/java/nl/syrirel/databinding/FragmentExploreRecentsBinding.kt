package nl.syrirel.databinding

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import explore.recents.ExploreRecentsViewModel
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

/** Binding of fragment_explore_recents: the list of recently viewed trainings. */
abstract class FragmentExploreRecentsBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val recentList: MemorySafeEpoxyRecyclerView,
) : ViewDataBinding(bindingComponent, root, 0) {

    @Bindable
    @JvmField
    internal var mViewModel: ExploreRecentsViewModel? = null

    /** The view model the layout is bound to, as the screen sets it. */
    internal abstract var viewModel: ExploreRecentsViewModel?

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentExploreRecentsBinding =
            DataBindingUtil.bind(view) ?: error("The view is not the root of fragment_explore_recents.")
    }
}
