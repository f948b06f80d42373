package app.cache

/**
 * An object identified by a `cacheKey` that produces its value through `fetch`.
 */
interface CacheableRequest {
    val cacheKey: String
    /**
     * The result is Any?, so callers must cast it and handle null.
     */
    fun fetch(): Any?
}
