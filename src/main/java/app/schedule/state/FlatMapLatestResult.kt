package app.schedule.state

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

/**
 * Maps each Data value to the values of the flow transform gives for it, each wrapped as Data;
 * Loading passes through. A new upstream value cancels the flow of the previous one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun <T, R> Flow<Result<T>>.flatMapLatestResult(transform: suspend (T) -> Flow<R>): Flow<Result<R>> {
    val collector = FlatMapLatestDataCollector { data -> transform(data as T) as Flow<Any?> }
    return transformLatest { value ->
        collector.collect(this as FlowCollector<Result<Any?>>, value)
    }
}
