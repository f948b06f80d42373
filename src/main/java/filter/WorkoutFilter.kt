package filter

import app.filter.FilterCollectionsKt
import app.filter2.Filter
import app.flow2.filterByOptions
import nl.syrirel.domain.training.model.Workout

class WorkoutFilter(private val filterHelper: FilterCollectionsKt) {
    /**
     * Built once per instance on first use, then reused for every call.
     */
    private val selectedFilters: List<Class<out Filter>> by lazy {
        listOf(
        Filter.CategoryFilter::class.java,
        Filter.LocationFilter::class.java,
        Filter.EquipmentFilter::class.java,
        Filter.ProficiencyFilter::class.java,
        Filter.DurationFilter::class.java,
        )
    }

    /**
     * Filters a list of workouts based on the given filters.
     *
     * @param workouts The list of workouts to filter.
     * @param filters The filters to apply to the workouts.
     * @return The filtered list, or the input unchanged when no filter applies.
     */
    fun filterWorkouts(
        workouts: List<Workout>,
        filters: List<Filter>,
    ): List<Workout> {
        // Only the emptiness of this result matters. Matching uses filters and selectedFilters.
        val effectiveFilters = filterHelper.filterButtonsClickLogic(filters, selectedFilters)
        return if (effectiveFilters.isNotEmpty()) {
            workouts.filterByOptions(filters, selectedFilters.iterator())
        } else {
            // Returns the same list instance, not a copy.
            workouts
        }
    }
}
