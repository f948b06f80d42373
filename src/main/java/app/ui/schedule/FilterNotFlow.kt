/*
 * Wraps a Float flow so that each collection runs the source through a fresh FilterNotCollector.
 */
package app.ui.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotFlow(private val source: Flow<Float>): Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(FilterNotCollector(collector))
    }
}
