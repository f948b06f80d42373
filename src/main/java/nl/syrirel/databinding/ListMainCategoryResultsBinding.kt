package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.explore.model.ExploreHeader
import nl.syrirel.BR

/**
 * Binding of R.layout.list_main_category_results: the number of trainings found, hidden while the
 * model says so (before the trainings have loaded).
 */
class ListMainCategoryResultsBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 2, BR.isTitleHidden, BR.model) {

    val resultsView: TextView get() = view(1)

    override fun bind() {
        resultsView.text = variable<ExploreHeader.TrainingsHeader>(BR.model)?.numberOfResultsLabel
        resultsView.visibility = if (variable<Boolean>(BR.isTitleHidden) == true) View.INVISIBLE else View.VISIBLE
    }
}
