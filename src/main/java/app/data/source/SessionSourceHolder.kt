package app.data.source

/**
 * Holder for the session [RemoteItemSource].
 */
class SessionSourceHolder(
    val source: RemoteItemSource
)
