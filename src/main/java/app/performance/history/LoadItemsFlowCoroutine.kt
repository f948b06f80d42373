package app.performance.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Observes the history, maps it to list entries on the IO dispatcher and publishes them.
 */
internal suspend fun HistoryViewModel.LoadItemsFlowCoroutine() {
    // flowOn moves observing, the onStart placeholder and mapping to IO. Because catch sits after
    // it, mapping errors are caught too and end the collection.
    val channel = LoadItemsFlow(
        historyRepository.wrapped.observeHistory().onStart { LoadItemsPlaceholderCoroutine() },
        this,
    )
        .flowOn(Dispatchers.IO)
        .catch { t -> LoadItemsErrorCoroutine(t) }
    channel.collect { LoadItemsCollector(it) }
}
