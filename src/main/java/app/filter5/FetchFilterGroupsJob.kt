package app.filter5

import kotlinx.coroutines.flow.firstOrNull
import nl.syrirel.presentation.explore.maincategories.filter.model.NoActiveFilterEmittedException

/**
 * A job that retrieves the available and the active filters.
 *
 * @param viewModel the view model for which to retrieve filter information.
 */
class FetchFilterGroupsJob(
    private val viewModel: FilterMainCategoryViewModel,
    private val mainCategoryId: String
) {

    /**
     * Start executing this job.
     */
    suspend operator fun invoke() {
        val filters = viewModel.workoutRepository()
        val catalog = viewModel.filterGroupSource.catalog
        // Only the first emitted value is used; null throws before any view model state is
        // changed.
        val activeFilter = catalog.categoryFilterFlow(mainCategoryId).firstOrNull()
            ?: throw NoActiveFilterEmittedException()
        // State is assigned before navigating, so the target page sees the new filters.
        viewModel.filterGroupList = filters
        viewModel.filterGroups.tryEmit(viewModel.filterGroupMerger.groupFilters(filters, activeFilter))
        viewModel.selectedFilters = activeFilter
        // No active filter opens the filter page; otherwise results are shown directly.
        if (activeFilter.isEmpty()) {
            viewModel.navigationEvents.send { it.navigateToFilters() }
        } else {
            viewModel.navigationEvents.send { it.navigateToResults() }
        }
    }
}
