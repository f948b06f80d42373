/*
 * Wraps a caller's flow so that collecting it also runs a non-forced TimedCache load; the merged
 * fetching flow emits nothing itself.
 */
package app.cache2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlin.time.Duration

class CacheOrchestrator(
    registry: CacheControllerRegistry,
    staleAfter: Duration = CacheWindow.defaultTtl,
    val loader: suspend () -> Unit
) {
    /**
     * The retry delay sets the gap required between forced reloads.
     */
    val timedCache = TimedCache(registry, staleAfter, CacheWindow.defaultRetryDelay)

    // Emits the given flow while triggering a cache-aware load alongside it
    fun <T> observe(block: () -> Flow<T>): Flow<T> = merge(
        block(),
        flow<T> { timedCache.fetch(forceRefresh = false, loader = loader) }
    )
}
