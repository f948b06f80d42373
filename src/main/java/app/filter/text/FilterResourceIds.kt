/*
 * Maps each filter subtype and value to the string resource id of its label, using a when over the
 * filter's type and then one over its enum value; ContextFilterLabels resolves these ids to text.
 */
package app.filter.text

import app.filter2.ActivityLevel
import app.filter2.DurationOption
import app.filter2.ExerciseCategory
import app.filter2.Filter
import app.filter2.Filter.CategoryFilter
import app.filter2.Filter.DurationFilter
import app.filter2.Filter.EquipmentFilter
import app.filter2.Filter.LanguageFilter
import app.filter2.Filter.LocationFilter
import app.filter2.Filter.ProficiencyFilter
import app.filter2.Language
import app.training.EquipmentType
import app.training.TrainingLocation
import nl.syrirel.R

/**
 * String resource ids of the labels for filter values.
 */
fun resIdForFilterSubtype(f: ProficiencyFilter) = when (f.value) {
    // As a when expression with no else, a new ActivityLevel constant fails to compile until it is
    // given an id here.
    ActivityLevel.BEGINNER -> R.string.beginner
    ActivityLevel.INTERMEDIATE -> R.string.intermediate
    ActivityLevel.ADVANCED -> R.string.advanced
}

/**
 * The outer when picks the subtype and the inner when picks the value. For example, a
 * DurationFilter holding MINUTE_15_30 yields R.string.medium_duration. Only proficiency values go
 * through a separate function.
 */
fun resIdForFilter(filter: Filter) = when (filter) {
    is ProficiencyFilter -> resIdForFilterSubtype(filter)
    is DurationFilter -> when (filter.value) {
        DurationOption.MINUTE_0_15 -> R.string.short_duration
        DurationOption.MINUTE_15_30 -> R.string.medium_duration
        DurationOption.MINUTE_30_45 -> R.string.long_duration
        DurationOption.MINUTE_45_AND_MORE -> R.string.longest_duration
    }
    is CategoryFilter -> when (filter.value) {
        ExerciseCategory.STRENGTH -> R.string.categories_strength
        ExerciseCategory.SHAPE -> R.string.categories_shape
        ExerciseCategory.BODY_MIND -> R.string.categories_body_mind
        ExerciseCategory.CARDIO -> R.string.categories_cardio
    }
    is LanguageFilter -> when (filter.value) {
        Language.ENGLISH -> R.string.language_english
        Language.DUTCH -> R.string.language_dutch
    }
    is LocationFilter -> when (filter.value) {
        TrainingLocation.HOME -> R.string.home_location
        TrainingLocation.CLUB -> R.string.club_location
        TrainingLocation.OUTDOOR -> R.string.outdoor_location
    }
    is EquipmentFilter -> when (filter.value) {
        // Every subtype follows the same pattern, so a new EquipmentType constant also stops
        // compilation until it is mapped.
        EquipmentType.NONE -> R.string.no_equipment
        EquipmentType.EQUIPMENTS -> R.string.needsSome
        EquipmentType.MACHINES -> R.string.needs_machines
    }
}
