/*
 * Shows the description of a WorkoutBody.DescriptionBody in the one TextView read from RowBinding
 * by index 1.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import nl.syrirel.BR
import workout.detail.WorkoutBody

/** Binding of R.layout.list_jalda_nia_details_description_item: the programme's description. */
class ListJaldaNiaDetailsDescriptionItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 2, BR.model) {

    val descriptionView: TextView get() = view(1)

    override fun bind() {
        // A null model sets the text to null, which clears the view.
        descriptionView.text = variable<WorkoutBody.DescriptionBody>(BR.model)?.description
    }
}
