/*
 * Lists every selectable filter and exposes the active selection held in a FilterLessonStore.
 * Toggles and saves are both handed to that store.
 */
package fe

import app.filter2.ExerciseCategory
import app.filter2.Filter
import app.gateway.ScreenGateway
import explore.series.filter.ActiveFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import performancestatistics.options.PerformanceStatisticsOptionsProvider

class ReactiveFilterBraviVelRepository(
    val filterSource: PerformanceStatisticsOptionsProvider,
    val lessonStore: FilterLessonStore,
    val activeFilters: ActiveFilters,
) : ScreenGateway {

    /**
     * The order is fixed: one CategoryFilter per ExerciseCategory entry in declaration order, then
     * the goal, metric and period options.
     */
    override fun getAllFilters(): List<Filter> {
        return buildList {
            val categories = ExerciseCategory.entries
            val list = categories.map { Filter.CategoryFilter(it) }
            addAll(list)
            addAll(filterSource.createGoalOptions())
            addAll(filterSource.createMetricOptions())
            addAll(filterSource.createPeriodOptions())
        }
    }

    override fun observeActiveFilters(): Flow<List<Filter>> {
        val flow = lessonStore.observeFilters().filterNotNull()
        // Null values from the store are dropped, and an empty list is sent first so collectors
        // start at once with no filters.
        return flow.onStart { emit(emptyList<Filter>()) }
    }

    /**
     * Toggles the filter: with [A] active, applying A yields [] and applying B yields [A, B].
     */
    override fun applyFilter(filter: Filter) {
        lessonStore.updateFilter(ActiveFilterMapper(this, filter))
    }

    override fun saveFilters(list: List<Filter>) {
        lessonStore.saveFilters(list)
    }
}
