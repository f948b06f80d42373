package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.explore.model.ExploreBody
import nl.syrirel.BR

/**
 * Binding of R.layout.list_main_category_main_body: the category's title and its overview of
 * trainings, which stays hidden while the model says so (before the trainings have loaded).
 */
class ListMainCategoryMainBodyBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 3, BR.isOverviewHidden, BR.model) {

    val titleView: TextView get() = view(1)
    val overviewView: TextView get() = view(2)

    override fun bind() {
        val body = variable<ExploreBody.MainBody>(BR.model)
        titleView.text = body?.title
        overviewView.text = body?.trainingOverview
        val hidden = variable<Boolean>(BR.isOverviewHidden) == true || body?.trainingOverview.isNullOrEmpty()
        overviewView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }
}
