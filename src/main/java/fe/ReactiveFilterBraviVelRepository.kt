package fe

import V7.Z_2
import V7.v_2
import app.filter.Category
import app.filter2.Filter
import app.gateway.ScreenGateway
import performancestatistics.options.PerformanceStatisticsOptionsProvider

class ReactiveFilterBraviVelRepository(
    val filterSource: PerformanceStatisticsOptionsProvider,
    val lessonStore: FilterLessonStore,
    val activeFilters: ActiveFilters,
) : ScreenGateway {

    override fun getAllFilters(): List<Filter> {
        // A new list on each call, ordered as categories, then goal, metric and period options.
        return buildList {
            val categories = Category.categories
            val list = categories.map { Filter.CategoryFilter(it) }
            addAll(list)
            addAll(filterSource.createGoalOptions())
            addAll(filterSource.createMetricOptions())
            addAll(filterSource.createPeriodOptions())
        }
    }

    override fun observeActiveFilters(): v_2<List<Filter>> {
        val flow = Z_2(lessonStore.observeFilters())
        return v_2({ emit(emptyList<Filter>()) }, flow)
    }

    override fun applyFilter(filter: Filter) {
        // The store applies the mapper, so an empty active list stays empty.
        lessonStore.updateFilter(ActiveFilterMapper(this, filter))
    }

    override fun saveFilters(list: List<Filter>) {
        lessonStore.saveFilters(list)
    }
}
