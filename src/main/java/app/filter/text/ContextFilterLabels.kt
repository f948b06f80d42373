/*
 * Turns a Filter into display text: a string resource id is chosen for it and resolved through
 * getFormattedString on the held Context.
 */
package app.filter.text

import android.content.Context
import app.filter2.Filter
import app.filters.FilterLabelProvider
import app.ui.util.getFormattedString
import nl.syrirel.R

open class ContextFilterLabels(
    private val context: Context,
) : FilterLabelProvider {

    /**
     * Final: subclasses may override only group labels, while value labels always come from
     * resIdForFilter.
     */
    final override fun getLabel(filter: Filter): String =
        context.getFormattedString(resIdForFilter(filter))

    override fun getGroupLabel(filter: Filter): String {
        // There is no else branch, so a new Filter subtype fails to compile until it is mapped
        // here.
        val resId = when (filter) {
            is Filter.ProficiencyFilter -> R.string.proficiency
            is Filter.DurationFilter -> R.string.duration
            is Filter.CategoryFilter -> R.string.category
            is Filter.LanguageFilter -> R.string.language
            is Filter.LocationFilter -> R.string.location
            is Filter.EquipmentFilter -> R.string.equipment
        }
        return context.getFormattedString(resId)
    }
}
