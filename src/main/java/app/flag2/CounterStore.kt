/*
 * Abstracts reading, writing and observing integer values kept per counter flag.
 */
package app.flag2

import flags.CounterFlag
import kotlinx.coroutines.flow.Flow

interface CounterStore {
    fun observe(flag: CounterFlag): Flow<Int>
    suspend fun load(flag: CounterFlag): Int
    suspend fun save(flag: CounterFlag, value: Int)
}
