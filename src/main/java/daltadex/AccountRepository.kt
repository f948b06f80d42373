package daltadex

/**
 * The signed-in account's session: loading it, pausing and resuming it, and the state of its
 * friendship invitation.
 */
interface AccountRepository {
    suspend fun load()
    fun pause()
    fun resume()
    fun canInvite(): Boolean
    fun isActive(): Boolean
    fun isPending(): Boolean
    fun isReady(): Boolean
    fun isBlocked(): Boolean
    fun isAccepted(): Boolean
}
