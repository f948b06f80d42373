/*
 * Epoxy model that binds a main category and its click callback into the layout. Each setter calls
 * onMutation before it writes, so Epoxy can flag a change made after the model was added. Equality
 * compares the category by value but the callback only as set or unset. A new lambda alone
 * therefore does not make Epoxy rebind the card.
 */
package app.explore.models

import android.view.View
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import nl.syrirel.R
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

/**
 * Card of one main category in the explore grid: the category goes into the layout's category
 * variable and the click callback into its clickCallback variable.
 */
class MainCategoryItemBindingModel : DataBindingEpoxyModel() {

    private var category: MainCategoryUIModel? = null
    private var onCategoryClicked: ((View?) -> Unit)? = null

    fun category(category: MainCategoryUIModel) = apply {
        onMutation()
        this.category = category
    }

    fun onCategoryClicked(listener: (View?) -> Unit) = apply {
        onMutation()
        onCategoryClicked = listener
    }

    override fun getDefaultLayout(): Int = R.layout.list_explore_train_main_categories_item

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.setVariable(34, category)
        binding.setVariable(46, onCategoryClicked)
    }

    override fun equals(other: Any?): Boolean =
        other is MainCategoryItemBindingModel && super.equals(other) && category == other.category &&
            (onCategoryClicked == null) == (other.onCategoryClicked == null)

    /**
     * category.hashCode() gives 0 while no category is set, because Kotlin's hashCode on a null
     * receiver returns 0.
     */
    override fun hashCode(): Int = 31 * (31 * super.hashCode() + category.hashCode()) + (if (onCategoryClicked != null) 1 else 0)
}
