/*
 * Models each filter as a serializable data class wrapping one typed value, so two filters are
 * equal when both class and value match.
 */
package app.filter2

import app.training.EquipmentType
import app.training.TrainingLocation
import java.io.Serializable

sealed class Filter : Serializable {
    /**
     * Typed as Any so code can read any filter's value without matching on its subclass.
     */
    abstract val value: Any

    data class CategoryFilter(override val value: ExerciseCategory) : Filter()

    data class LocationFilter(override val value: TrainingLocation) : Filter()

    data class EquipmentFilter(override val value: EquipmentType) : Filter()

    data class ProficiencyFilter(override val value: ActivityLevel) : Filter()

    data class DurationFilter(override val value: DurationOption) : Filter()

    data class LanguageFilter(override val value: Language) : Filter()
}
