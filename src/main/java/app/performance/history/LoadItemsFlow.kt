package app.performance.history

import history.History
import schedule.list.ListEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps every [History] of [upstream] to history list entries.
 */
internal class LoadItemsFlow(
    private val upstream: Flow<History>,
    private val viewModel: HistoryViewModel,
) : Flow<List<ListEntry>> {
    /**
     * Every collect creates its own mapper bound to that collector, so each collector maps the
     * upstream independently.
     */
    override suspend fun collect(collector: FlowCollector<List<ListEntry>>) {
        val mapper = LoadItemsMapper(collector, viewModel)
        upstream.collect { mapper.emit(it) }
    }
}
