/*
 * Declares a suspending clear operation that cache holders implement.
 */
package app.cache2

interface CacheController {
    suspend fun clear()
}
