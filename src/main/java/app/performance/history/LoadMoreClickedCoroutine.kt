/*
 * Loads more history: stateFlow goes to loading, synchronizeHistory runs with pendingRequest when
 * it is set, then stateFlow returns to idle.
 */
package app.performance.history

import kotlinx.coroutines.CoroutineScope
import uistate.setIdle
import uistate.setLoading

class LoadMoreClickedCoroutine(private val viewModel: HistoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateFlow.setLoading()
        viewModel.pendingRequest?.let { viewModel.subscriptionRepository.wrapped.synchronizeHistory(it) }
        viewModel.stateFlow.setIdle()
    }
}
