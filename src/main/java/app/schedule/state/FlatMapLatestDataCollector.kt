/*
 * Passes Loading through as a single emission and replaces each Data with the flow its transform
 * returns, re-wrapping every value that flow emits in Data.
 */
package app.schedule.state

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

internal class FlatMapLatestDataCollector(
    private val transform: suspend (data: Any?) -> Flow<Any?>
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect(collector: FlowCollector<Result<Any?>>, value: Result<Any?>) {
        // Each call returns only after the emitted flow completes, so the transformed flow is
        // fully drained before the next value is handled.
        when (value) {
            is Result.Loading -> collector.emitAll(flowOf(value))
            is Result.Data -> collector.emitAll(transform(value.value).mapLatest(SuccessFactory))
        }
    }
}
