package app.filter5

/**
 * A job that should be started on clicks for filter result visibility.
 *
 * @param viewModel the view model on which the click occurred.
 * @param filterId the filter id for which the click occurred.
 */
class ShowResultsClickJob(private val viewModel: FilterMainCategoryViewModel, private val filterId: String) {

    /**
     * Start executing this job.
     */
    suspend operator fun invoke() {
        // Filters are applied under filterId before the close event, so the catalog is updated
        // once the screens close.
        viewModel.trainingSearch.catalog.applyFilters(filterId, viewModel.selectedFilters)
        viewModel.closeEvents.send { it.close() }
    }
}
