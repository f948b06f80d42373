package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/**
 * Base binding of R.layout.list_award_category_title_item: the title of one award category.
 */
abstract class ListAwardCategoryTitleItemBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val titleView: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    /** Set through setVariable(BR.title, ...), read by executeBindings. */
    @JvmField
    protected var title: String? = null

}
