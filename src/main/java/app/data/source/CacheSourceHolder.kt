/*
 * Wraps one RemoteItemSource so it can be passed around as its own type.
 */
package app.data.source

class CacheSourceHolder (
    val source: RemoteItemSource
)
