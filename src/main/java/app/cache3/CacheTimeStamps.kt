/*
 * Holds a required refresh timestamp and an optional force timestamp as Longs.
 */
package app.cache3

data class CacheTimeStamps(
    val refresh: Long,
    val force: Long?,
)
