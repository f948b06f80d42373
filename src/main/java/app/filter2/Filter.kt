package app.filter2

import app.workout.Equipment
import app.workout.Location
import java.io.Serializable

/**
 * Each subclass wraps one value; serialization succeeds only if that value's type is serializable
 * too.
 */
sealed class Filter : Serializable {
    abstract val value: Any

    data class CategoryFilter(override val value: Category) : Filter()

    data class LocationFilter(override val value: Location) : Filter()

    data class EquipmentFilter(override val value: Equipment) : Filter()

    data class ProficiencyFilter(override val value: Proficiency) : Filter()

    data class DurationFilter(override val value: Duration) : Filter()

    data class LanguageFilter(override val value: Language) : Filter()
}
