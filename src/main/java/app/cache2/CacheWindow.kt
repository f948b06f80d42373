package app.cache2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * The constructor values are not kept as given; both properties hold them in whole milliseconds.
 */
class CacheWindow(
    staleAfter: Duration,
    expireAfter: Duration
) {
    val staleAfter = staleAfter.inWholeMilliseconds
    val expireAfter = expireAfter.inWholeMilliseconds

    companion object {
        val defaultTtl = 2.hours
        val defaultRetryDelay = 5.seconds
    }
}
