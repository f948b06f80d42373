/*
 * Serves the filter option catalogue and per-category filter selections as a SeriesLocalStore. The
 * catalogue is rebuilt from the options provider and two enums on each call. Selections live in
 * FilterState. Writes are sent as updater objects that map the current map to a new one, and reads
 * come back through CategoryFilterFlow.
 */
package app.filter.category

import app.filter2.Filter
import app.training.EquipmentType
import app.training.TrainingLocation
import explore.series.data.SeriesLocalStore
import kotlinx.coroutines.flow.Flow
import performancestatistics.options.PerformanceStatisticsOptionsProvider

class ReactiveFilterCategoryRepository(
    private val defaults: PerformanceStatisticsOptionsProvider,
    private val filterState: FilterState,
    private val categoryCache: ProfileMapper,
) : SeriesLocalStore {

    /**
     * A new list is built on every call, in this order: goal, metric and period options, then one
     * location filter per TrainingLocation and one equipment filter per EquipmentType, in
     * declaration order.
     */
    override fun getDatabase(): List<Filter> {
        return buildList {
            addAll(defaults.createGoalOptions())
            addAll(defaults.createMetricOptions())
            addAll(defaults.createPeriodOptions())
            addAll(TrainingLocation.entries.map {
                Filter.LocationFilter(it)
            })
            addAll(EquipmentType.entries.map {
                Filter.EquipmentFilter(it)
            })
        }
    }

    /**
     * Sends an AddFilterUpdate, which drops this filter from category id's list. When that
     * category is absent or empty, the state map is returned unchanged.
     */
    override fun observeSeries(id: String, filter: Filter) {
        filterState.updateFilters(AddFilterUpdate(
            repository = this,
            categoryId = id,
            filter = filter,
        ))
    }

    /**
     * Overwrites category id's list outright, creating the entry if it does not exist yet.
     */
    override fun applyFilters(id: String, filters: List<Filter>) {
        filterState.updateFilters(ReplaceFiltersUpdate(
            repository = this,
            categoryId = id,
            filters = filters,
        ))
    }

    /**
     * Each call builds a new view over the shared StateFlow, so a category with no entry reads as
     * an empty list rather than null.
     */
    override fun categoryFilterFlow(id: String): Flow<List<Filter>> {
        return CategoryFilterFlow(
            upstream = filterState.observeFilters(),
            categoryId = id,
        )
    }
}
