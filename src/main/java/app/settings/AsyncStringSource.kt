package app.settings

/**
 * Suspending source of a string value.
 */
interface AsyncStringSource {
    /**
     * Suspends, so call it from a coroutine; the result may be null.
     */
    suspend fun fetchString(): String?
}
