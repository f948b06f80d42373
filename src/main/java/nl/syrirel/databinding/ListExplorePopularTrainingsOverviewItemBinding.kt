package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.training.content.TrainingContent

/**
 * Base binding of R.layout.list_explore_popular_trainings_overview_item: the title and overview
 * text of a popular training.
 */
abstract class ListExplorePopularTrainingsOverviewItemBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val titleView: TextView,
    @JvmField val subtitleView: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    /** Set through setVariable(BR.model, ...), read by executeBindings. */
    @JvmField
    protected var mBody: TrainingContent.MainBody? = null

    /** Set through setVariable(BR.isOverviewHidden, ...); hides the overview text. */
    @JvmField
    protected var mEnabled: Boolean? = null
}
