/*
 * Exposes stored counter flag values as flows and writes them back under the lock. observe emits
 * only values below the flag's max, observeSeen reports whether max is reached, and disable stores
 * max so observeSeen turns true and observe stops emitting.
 */
package app.flag2

import flags.CounterFlag
import feedback.source.FeedbackSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Counter flags persisted through a [CounterStore].
 *
 * Every write runs under [mutex], locked without an owner; stored values are kept
 * within `0..flag.max`.
 */
class PersistentCounterFlagRepository(
    val store: CounterStore,
) : FeedbackSource {

    val mutex = Mutex()

    override fun observeCount(flag: CounterFlag): Flow<Int> =
        store.observe(flag)

    override fun observe(flag: CounterFlag): Flow<Int> =
        observeCount(flag).filter { value -> value < flag.max }

    override fun observeSeen(flag: CounterFlag): Flow<Boolean> =
        observeCount(flag).map { value -> value >= flag.max }

    override suspend fun disable(flag: CounterFlag) =
        mutex.withLock {
            store.save(flag, flag.max)
        }

    override suspend fun set(flag: CounterFlag, value: Int) =
        mutex.withLock {
            store.save(flag, value.coerceIn(0..flag.max))
        }

    override suspend fun increment(flag: CounterFlag) =
        mutex.withLock {
            // Reading and saving share one lock hold, so parallel increments through this instance
            // are not lost; with max 3 and stored 3, next stays 3.
            val next = (store.load(flag) + 1).coerceIn(0..flag.max)
            store.save(flag, next)
        }
}
