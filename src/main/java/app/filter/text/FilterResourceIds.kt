package app.filter.text

import app.filter2.Filter
import app.filter2.Filter.CategoryFilter
import app.filter2.Filter.DurationFilter
import app.filter2.Filter.EquipmentFilter
import app.filter2.Filter.LanguageFilter
import app.filter2.Filter.LocationFilter
import app.filter2.Filter.ProficiencyFilter

/**
 * String resource ids of the labels for filter values.
 */
fun resIdForFilterSubtype(f: ProficiencyFilter) = when (f.value) {
    // resIdForFilter sends its ProficiencyFilter case here, so this must cover every Value
    // constant.
    ProficiencyFilter.Value.Beginner -> R.string.beginner
    ProficiencyFilter.Value.Intermediate -> R.string.intermediate
    ProficiencyFilter.Value.Advanced -> R.string.advanced
}

/**
 * No branch has an else, so a new Filter subtype or Value constant fails to compile until it is
 * mapped to a label resource.
 */
fun resIdForFilter(filter: Filter) = when (filter) {
    is ProficiencyFilter -> resIdForFilterSubtype(filter)
    is DurationFilter -> when (filter.value) {
        DurationFilter.Value.Short -> R.string.short_duration
        DurationFilter.Value.Medium -> R.string.medium_duration
        DurationFilter.Value.Long -> R.string.long_duration
        DurationFilter.Value.AllDay -> R.string.all_day_duration
    }
    is CategoryFilter -> when (filter.value) {
        CategoryFilter.Value.Swimming -> R.string.categories_swimming
        CategoryFilter.Value.Painting -> R.string.categories_painting
        CategoryFilter.Value.Photography -> R.string.categories_photography
        CategoryFilter.Value.Boxing -> R.string.categories_boxing
    }
    is LanguageFilter -> when (filter.value) {
        LanguageFilter.Value.English -> R.string.language_english
        LanguageFilter.Value.Spanish -> R.string.language_spanish
    }
    is LocationFilter -> when (filter.value) {
        LocationFilter.Value.Online -> R.string.online_location
        LocationFilter.Value.InStudio -> R.string.in_studio_location
        LocationFilter.Value.Outdoor -> R.string.outdoor_location
    }
    is EquipmentFilter -> when (filter.value) {
        // Equipment resource names are camelCase, unlike the other groups, and renaming one here
        // means renaming the string resource too.
        EquipmentFilter.Value.YesOwn -> R.string.yesOwn
        EquipmentFilter.Value.NeedsSome -> R.string.needsSome
        EquipmentFilter.Value.NeedsAll -> R.string.needsAll
    }
}
