/*
 * Shows the description text of a popular-trainings body in the one TextView read from RowBinding
 * by index 1.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.training.content.TrainingContent
import nl.syrirel.BR

/** Binding of R.layout.list_explore_popular_trainings_description_item: the popular trainings' description. */
class ListExplorePopularTrainingsDescriptionItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 2, BR.model) {

    val descriptionView: TextView get() = view(1)

    override fun bind() {
        // A null model sets the text to null, which clears the view.
        descriptionView.text = variable<TrainingContent.DescriptionBody>(BR.model)?.description
    }
}
