/*
 * Builds a titled grid of toggle buttons, one per filter item in a FilterGroupUiModel, inside an
 * inflated layout. Each bind clears the grid, sets the title and adds fresh buttons. Category
 * filters get an icon beside their label. Each button's click goes through FilterItemClick, which
 * flips the button's checked state and then passes the item's filter to the optional callback.
 */
package app.filter3

import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.bindings.setOnDebouncedClick
import app.filter2.ExerciseCategory
import app.filter2.Filter
import app.filter4.FilterGroupUiModel
import nl.syrirel.R
import nl.syrirel.app.generic.view.FilterToggleButton
import nl.syrirel.databinding.LayoutFilterViewBinding

class FilterGroupView(activity: AppCompatActivity) : LinearLayout(activity, null, 0) {
    val binding =
        LayoutFilterViewBinding.inflate(LayoutInflater.from(activity), this, true)

    fun bindFilterGroup(
        filterGroup: FilterGroupUiModel,
        onFilterClick: ((Filter) -> Unit)?
    ) {
        // Removes the buttons from any earlier bind, so rebinding this view with another group
        // replaces the buttons instead of adding to them.
        binding.filterGrid.removeAllViews()
        binding.filterTitle.text = filterGroup.title
        filterGroup.filters.forEach { item ->
            val params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            ).apply {
                // A width of 0 with a column weight of 1 makes the grid share each row's width
                // evenly among its columns instead of sizing them by content.
                width = 0
            }
            val button = FilterToggleButton(context).apply {
                setText(item.title)
                // Only category filters map to an icon. Every other filter kind gets null, so its
                // button shows text only.
                val icon = when (item.filter) {
                    is Filter.CategoryFilter -> when (item.filter.value) {
                        ExerciseCategory.STRENGTH -> R.drawable.ic_filter_category_strength
                        ExerciseCategory.CARDIO -> R.drawable.ic_filter_category_cycling
                        ExerciseCategory.BODY_MIND -> R.drawable.ic_filter_category_mind
                        ExerciseCategory.SHAPE -> R.drawable.ic_filter_category_default
                    }
                    else -> null
                }
                // Sized icon to the left of the button's title
                icon?.let { iconRes ->
                    val titleView = this.binding.buttonLabel
                    val iconSize = titleView.resources.getDimensionPixelSize(2131165469)
                    // setCompoundDrawables uses the drawable's own bounds, so they are set here to
                    // a square of iconSize pixels.
                    val drawable = ContextCompat.getDrawable(titleView.context, iconRes)?.apply {
                        setBounds(0, 0, iconSize, iconSize)
                    }
                    titleView.compoundDrawablePadding = titleView.resources.getDimensionPixelSize(2131166204)
                    titleView.setCompoundDrawables(drawable, null, null, null)
                }
                // The starting state comes from the model. Later clicks flip it on the button
                // itself before the callback receives the filter.
                checked = item.isActive
                setOnDebouncedClick(FilterItemClick(this, onFilterClick, item))
            }
            binding.filterGrid.addView(button, params)
        }
    }

}
