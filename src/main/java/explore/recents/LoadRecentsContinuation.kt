/*
 * Collects the mapped recents stream into RecentsCollector, posting a placeholder and the loading
 * state first and sending upstream failures to the error handler; the call suspends while the
 * stream lasts.
 */
package explore.recents

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class LoadRecentsContinuation(
    private val viewModel: ExploreRecentsViewModel
) {

    suspend fun loadRecents() {
        val flow = RecentsFlow(viewModel.repository.service.observeEntries(), viewModel.mapper)
            .onStart { LoadRecentsSuccessHandler(viewModel).onSuccess() }
            .catch { LoadRecentsErrorHandler(viewModel).onError(it) }

        flow.collect(RecentsCollector(viewModel))
    }

}
