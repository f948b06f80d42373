/*
 * Keeps the selection in step with the repository's friendship overview, with the state marked
 * loading until the first non-null overview is mapped.
 */
package evribex

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import uistate.setIdle
import uistate.setLoading

internal class StartObservingOverviewJob(
    private val viewModel: EvriBexViewModel
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        viewModel.mutableState.setLoading()
        // Null overviews are skipped, and a newer overview cancels the mapping of an older one.
        // Each mapped overview replaces the selection before the state returns to idle. run stays
        // suspended as long as the flow keeps emitting.
        viewModel.friendshipRepository.source
            .observeFriendshipOverview()
            .filterNotNull()
            .mapLatest(viewModel.friendsOverviewMapper::mapToUIModel)
            .collectLatest { overview ->
                viewModel.mutableSelection.value = overview
                viewModel.mutableState.setIdle()
            }
    }
}
