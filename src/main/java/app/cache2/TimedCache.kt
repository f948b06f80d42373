/*
 * Throttles a single loader: lock makes whole fetches run one at a time, and fetchLock guards the
 * two timestamps that clear also resets. The loader runs only when nothing is loaded, the last
 * load is older than staleAfter, or a permitted forced refresh is asked for.
 */
package app.cache2

import app.weak.WeakEntry
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlin.time.Duration

class TimedCache(
    registry: CacheControllerRegistry,
    staleAfter: Duration,
    expireAfter: Duration
) : CacheController {
    private val lock = Mutex()
    private val fetchLock = Mutex()

    private val refreshedAt = atomic<Long?>(null)
    private val loadedAt = atomic<Long?>(null)

    private val expiry = CacheWindow(staleAfter, expireAfter)

    init {
        registry.controllers.update { it + WeakEntry<CacheController>(this) }
    }

    suspend fun fetch(forceRefresh: Boolean, loader: suspend () -> Unit) {
        lock.withLock {
            val now = Clock.System.now().toEpochMilliseconds()

            val shouldRefresh = fetchLock.withLock {
                val lastLoadedAt = loadedAt.value
                val lastRefreshedAt = refreshedAt.value

                // Example: with staleAfter 1000 and a load at 0, a plain fetch at 800 returns
                // early, while one at 1200 reloads.
                val shouldForce = forceRefresh && (lastRefreshedAt == null
                        || now - lastRefreshedAt > expiry.expireAfter)

                shouldForce || lastLoadedAt == null || now - lastLoadedAt > expiry.staleAfter
            }

            if (!shouldRefresh) return

            loader()

            fetchLock.withLock {
                loadedAt.value = now
                // Set whenever the caller asked to force, even if the load ran only because of
                // staleness.
                if (forceRefresh) refreshedAt.value = now
            }
        }
    }

    override suspend fun clear() {
        fetchLock.withLock {
            loadedAt.value = null
            refreshedAt.value = null
        }
    }
}
