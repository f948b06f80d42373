package app.data.source

/**
 * Holder for the sync [RemoteItemSource].
 */
class SyncSourceHolder(
    val source: RemoteItemSource
)
