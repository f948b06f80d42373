package app.data.source

/**
 * Holder for the account [RemoteItemSource].
 */
class AccountSourceHolder(
    val source: RemoteItemSource
)
