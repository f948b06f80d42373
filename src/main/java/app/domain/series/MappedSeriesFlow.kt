/*
 * Turns each SeriesDetails from the source into its items ordered by startedAt through
 * RankComparator and emits that list downstream; every collection re-collects the source.
 */
package app.domain.series

import app.series.Series
import app.series.SeriesDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedSeriesFlow(private val source: Flow<SeriesDetails>) : Flow<List<Series>> {
    override suspend fun collect(collector: FlowCollector<List<Series>>) {
        source.collect(MappedSeriesCollector(collector))
    }
    private class MappedSeriesCollector(private val collector: FlowCollector<List<Series>>) : FlowCollector<SeriesDetails> {
        override suspend fun emit(value: SeriesDetails) {
            // Sort the series by start date before passing them on
            val sorted = value.items.sortedWith(RankComparator())
            // sortedWith returns a new list and is stable, so series with equal start dates keep
            // their source order.
            collector.emit(sorted)
        }
    }
}
