/*
 * Keeps the filter screen in step with the stored selection. Each emitted selection is paired with
 * newly fetched available filters, and both are stored on the view model. The mapped groups are
 * then published, followed by a clear-filter action chosen by whether the selection is empty.
 */
package app.explore.filter

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class FetchFilterGroupsContinuation(
    val viewModel: FilterBraviVelViewModel,
) : SuspendFunction<CoroutineScope> {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val source = viewModel.observeSelectedFilters.repository.observe()
        val selectionMapFlow = source.map { selectedFilters ->
            val availableFilters = viewModel.filterProvider.fetchFilters()
            selectedFilters to availableFilters
        }
        // The catch below covers both fetchFilters and mapping. A failure is logged, and
        // collection then ends without emitting.
        val uiSelectionMapFlow = selectionMapFlow.map { (selectedFilters, availableFilters) ->
            viewModel.availableFilters = availableFilters
            viewModel.selectedFilters = selectedFilters
            viewModel.filterGroupMapper.map(availableFilters, selectedFilters)
        }.catch { throwable ->
            Logger.logError(throwable)
        }

        uiSelectionMapFlow.collect {
            viewModel.filterGroups.value = it
            if (viewModel.selectedFilters.isEmpty()) viewModel.viewActions.send(DisableClearFilterRef) else viewModel.viewActions.send(EnableClearFilterRef)
        }
    }
}
