package feedback.source

import flags.CounterFlag
import kotlinx.coroutines.flow.Flow

/**
 * Per-counter feedback data: counts and items observed, fetched, set and cleared.
 */
internal interface FeedbackSource {
    fun observeCount(counterFlag: CounterFlag): Flow<Int>
    suspend fun fetchItems(counterFlag: CounterFlag)
    suspend fun setCount(flag: CounterFlag, count: Int)
    fun observeItems(counterFlag: CounterFlag): W7.k
    suspend fun clearItems(counterFlag: CounterFlag)
}
