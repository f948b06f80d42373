package app.flow2

import kotlinx.coroutines.flow.Flow

/**
 * Combines six flows of their own types: [transform] gets the latest value of each once all six
 * have emitted, and again whenever one emits.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> = CombineSixFlow(arrayOf(flow1, flow2, flow3, flow4, flow5, flow6)) { a, b, c, d, e, f ->
    transform(a as T1, b as T2, c as T3, d as T4, e as T5, f as T6)
} as Flow<R>
