package app.data.source

/**
 * Holder for the profile [RemoteItemSource].
 */
class ProfileSourceHolder(
    val source: RemoteItemSource
)
