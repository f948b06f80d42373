/*
 * A cold flow that, on each collection, subscribes to the source through a wrapping collector and
 * re-emits every list sorted by completed count, highest first.
 */
package popular

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.syrirel.domain.training.model.Training

internal class SortedTrainingsFlow(
    private val source: Flow<List<Training>>,
    private val sorter: PopularTrainingsSource,
) : Flow<List<Training>> {

    override suspend fun collect(collector: FlowCollector<List<Training>>) {
        val collector2 = SortedTrainingsCollector(collector, sorter)
        return source.collect(collector2)
    }

    class SortedTrainingsCollector(
        private val collector: FlowCollector<List<Training>>,
        private val sorter: PopularTrainingsSource,
    ) : FlowCollector<List<Training>> {
        /**
         * Counts 3, null, 5 arrive and leave as 5, 3, null; equal counts keep their incoming order
         * because sortedWith is stable.
         */
        override suspend fun emit(value: List<Training>) {
            // Most completed trainings first
            val sorted = value.sortedWith(CompletedCountComparator())
            collector.emit(sorted)
        }
    }

}
