package nl.syrirel.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.callbacks.NullaryFunction
import app.livedata.UiState
import app.ui.model.SpacingItemDecorationUIModel
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView

/**
 * Base binding of R.layout.list_explore_training_filter_item: the clear button, the filter label
 * and the row of chosen filters with the shadow shown while that row is scrolled.
 */
abstract class ListExploreTrainingFilterItemBinding(
    bindingComponent: Any?,
    root: View,
    clearButton: FrameLayout?,
    filterText: TextView?,
    recyclerView: MemorySafeEpoxyRecyclerView?,
    shadow: View?,
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val clearButton: FrameLayout = clearButton!!
    @JvmField val filterText: TextView = filterText!!
    @JvmField val recyclerView: MemorySafeEpoxyRecyclerView = recyclerView!!
    @JvmField val shadow: View = shadow!!

    /** Set through setVariable, read by executeBindings. */
    @JvmField protected var mItemDecorationSpacing: SpacingItemDecorationUIModel? = null
    @JvmField protected var mFilterState: UiState? = null
    @JvmField protected var mClearAction: NullaryFunction<*>? = null
    @JvmField protected var mController: TrainingFilterController? = null
    @JvmField protected var mFilterActive: Boolean? = null
}
