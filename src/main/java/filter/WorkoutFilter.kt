package filter

import app.chart.ChartLambda
import app.filter.FilterCollectionsKt
import app.filter2.Filter
import app.flow2.FilterHelper
import nl.syrirel.domain.training.model.Workout

class WorkoutFilter(private val filterHelper: FilterCollectionsKt) {
    /**
     * Built once per instance on first use, then reused for every call.
     */
    private val selectedFilters: List<Filter> by lazy(ChartLambda(3))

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
            FilterHelper.filterByOptions(workouts, filters, selectedFilters.iterator())
        } else {
            // Returns the same list instance, not a copy.
            workouts
        }
    }
}
