/*
 * Wraps MappedSeriesFlow so each emitted list is reordered before it reaches the downstream
 * collector. Collecting this flow collects the source through a private collector, which splits
 * every list in one pass and emits the combined result.
 */
package app.domain.series

import app.series.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredSeriesFlow(private val source: MappedSeriesFlow) : Flow<List<Series>> {
    override suspend fun collect(collector: FlowCollector<List<Series>>) {
        source.collect(FilteredSeriesCollector(collector))
    }
    private class FilteredSeriesCollector(private val collector: FlowCollector<List<Series>>) : FlowCollector<List<Series>> {
        override suspend fun emit(value: List<Series>) {
            // Two separate lists keep both groups in their incoming order, e.g. [A*, B, C*, D]
            // with * for favorite becomes [B, D, A, C].
            val favorites = ArrayList<Series>()
            val other = ArrayList<Series>()
            value.forEach {
                if (it.isFavorite) {
                    favorites.add(it)
                } else {
                    other.add(it)
                }
            }
            // Favorites are moved behind the other series
            collector.emit((other + favorites))
        }
    }
}
