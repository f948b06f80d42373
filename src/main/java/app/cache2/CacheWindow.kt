package app.cache2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * The constructor values are not kept as given; both properties hold their .h forms.
 */
class CacheWindow(
    staleAfter: Duration,
    expireAfter: Duration
) {
    val staleAfter = staleAfter.h
    val expireAfter = expireAfter.h

    companion object {
        val defaultTtl = 2.hours
        val defaultRetryDelay = 5.seconds
    }
}
