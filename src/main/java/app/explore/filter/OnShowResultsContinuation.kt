/*
 * Persists the view model's current filter selection, and only after the save returns sends
 * ViewEvent(1) on the screen event channel.
 */
package app.explore.filter

import app.composables.ViewEvent
import kotlinx.coroutines.CoroutineScope

class OnShowResultsContinuation(
    val viewModel: FilterBraviVelViewModel,
) : SuspendFunction<CoroutineScope> {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        viewModel.saveSelectedFilters.repository.save(viewModel.selectedFilters)
        viewModel.screenEvents.send(ViewEvent(1))
    }
}
