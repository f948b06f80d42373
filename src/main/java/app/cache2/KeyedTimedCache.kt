/*
 * Throttles loads per key: a per-key mutex makes fetches for one key run one at a time, and a
 * timestamp map records each key's last load and last forced load. The loader runs only when the
 * key is new, its data is stale, or a permitted forced refresh is asked for.
 */
package app.cache2

import app.cache3.CacheTimeStamps
import app.weak.WeakEntry
import kotlin.time.Duration
import kotlinx.atomicfu.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock

class KeyedTimedCache<K>(registry: CacheControllerRegistry, staleAfter: Duration) : CacheController {
    private val expiry = CacheWindow(staleAfter, CacheWindow.defaultRetryDelay)

    private val entries = mutableMapOf<K, CacheTimeStamps>()
    private val entriesLock = Mutex()

    // One mutex per key, so loads for different keys can run at the same time
    private val mutexes = mutableMapOf<K, Mutex>()
    private val mutexesLock = Mutex()

    init {
        registry.controllers.update { it + WeakEntry<CacheController>(this) }
    }

    suspend fun fetch(key: K, forceRefresh: Boolean, loader: suspend () -> Unit) {
        val mutex = mutexesLock.withLock {
            mutexes.getOrPut(key) { Mutex() }
        }

        mutex.withLock {
            val now = Clock.System.now().toEpochMilliseconds()
            val current = entriesLock.withLock { entries[key] }

            val force = current?.force
            // A forced refresh is honoured only if none has happened yet or the last one is older
            // than expireAfter; e.g. with expireAfter 5000 and a forced load at 1000, a forced
            // fetch at 4000 falls through to the staleness check.
            val shouldForce = forceRefresh &&
                    (force == null || now - force > expiry.expireAfter)

            // Skip loading while the entry is still fresh and no forced refresh is due
            if (!shouldForce && current != null && now - current.refresh <= expiry.staleAfter) return

            // If loader throws, no timestamp is written, so the next fetch tries again.
            loader()

            entriesLock.withLock {
                entries[key] = CacheTimeStamps(
                    refresh = now,
                    force = if (forceRefresh) now else current?.force
                )
            }
        }
    }

    override suspend fun clear() {
        entriesLock.withLock { entries.clear() }
    }
}
