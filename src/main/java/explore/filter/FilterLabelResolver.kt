/*
 * Maps each filter type to its group header string resource and formats that resource with the
 * given context.
 */
package explore.filter

import android.content.Context
import app.filter.text.ContextFilterLabels
import app.filter2.Filter
import app.ui.util.getFormattedString
import nl.syrirel.app.R

class FilterLabelResolver(val context: Context) : ContextFilterLabels(context) {
    override fun getGroupLabel(filter: Filter): String {
        // This is a when expression with no else branch, so every Filter subtype needs a case
        // here, and adding a subtype fails compilation until it gets a header.
        val stringId = when (filter) {
            is Filter.CategoryFilter -> R.string.filter_activity_group_category_header
            is Filter.DurationFilter -> R.string.filter_activity_group_duration_header
            is Filter.EquipmentFilter -> R.string.filter_activity_group_equipment_header
            is Filter.LanguageFilter -> R.string.filter_activity_group_language_header
            is Filter.LocationFilter -> R.string.filter_activity_group_location_header
            is Filter.ProficiencyFilter -> R.string.filter_activity_group_proficiency_header
        }
        return context.getFormattedString(stringId)
    }
}
