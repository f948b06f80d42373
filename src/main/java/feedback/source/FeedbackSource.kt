package feedback.source

import flags.CounterFlag
import kotlinx.coroutines.flow.Flow

/**
 * Per-counter values: observed in full or while below the flag's max, disabled, set and
 * incremented; observeSeen tells whether a counter is done.
 */
interface FeedbackSource {
    fun observeCount(flag: CounterFlag): Flow<Int>
    fun observe(flag: CounterFlag): Flow<Int>

    /** Whether the counter has reached its max: the tooltip it counts has been seen. */
    fun observeSeen(flag: CounterFlag): Flow<Boolean>

    suspend fun disable(flag: CounterFlag)
    suspend fun set(flag: CounterFlag, value: Int)
    suspend fun increment(flag: CounterFlag)
}
