package nl.syrirel.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import workout.detail.JaldaNiaProgramTagUIModel

/**
 * Base binding of R.layout.list_jalda_nia_details_expectation_item: one expectation of a program,
 * its icon, title and description.
 */
abstract class ListJaldaNiaDetailsExpectationItemBinding(
    root: View,
    @JvmField val descriptionIcon: ImageView,
    @JvmField val txtExpectationsDescription: TextView,
    @JvmField val txtExpectationsTitle: TextView,
    bindingComponent: Any?,
) : ViewDataBinding(bindingComponent, root, 0) {

    /** Set through setVariable(BR.model, ...), read by executeBindings. */
    @JvmField
    protected var mItem: JaldaNiaProgramTagUIModel? = null
}
