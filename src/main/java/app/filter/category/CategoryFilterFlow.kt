/*
 * Narrows a flow of per-category filter maps to one category's list. Each collect subscribes
 * upstream through a private Collector, so every upstream map yields exactly one emitted list.
 */
package app.filter.category

import app.filter2.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterFlow(
    private val upstream: Flow<Map<String, List<Filter>>?>,
    private val categoryId: String,
) : Flow<List<Filter>> {

    override suspend fun collect(collector: FlowCollector<List<Filter>>) {
        upstream.collect(Collector(collector, categoryId))
    }

    private class Collector(
        private val collector: FlowCollector<List<Filter>>,
        private val categoryId: String,
    ) : FlowCollector<Map<String, List<Filter>>?> {
        override suspend fun emit(value: Map<String, List<Filter>>?) {
            // A null map or an absent key both produce an empty list.
            val filters = value?.get(categoryId) ?: emptyList()
            collector.emit(filters)
        }
    }
}
