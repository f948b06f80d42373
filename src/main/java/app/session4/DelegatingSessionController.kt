/*
 * Implements AccountRepository by forwarding each call and keeping no state of its own. load goes
 * to sessionLoader. pause, resume, isActive and isReady go to delegate. canInvite, isPending,
 * isBlocked and isAccepted go to stateHolder. Each result is whatever those objects report at the
 * moment of the call.
 */
package app.session4

import friendship.api.FriendshipFlags
import friendship.api.FriendshipLoader
import daltadex.AccountRepository

/**
 * Delegates [AccountRepository] calls to [stateHolder], [delegate] and [sessionLoader].
 */
class DelegatingSessionController(
    private val stateHolder: FriendshipFlags,
    private val delegate: SessionControl,
    private val sessionLoader: FriendshipLoader
) : AccountRepository {

    override suspend fun load() {
        sessionLoader.load()
    }

    override fun pause() {
        delegate.pause()
    }

    override fun resume() {
        delegate.resume()
    }

    override fun canInvite(): Boolean {
        return stateHolder.canInvite()
    }

    override fun isActive(): Boolean {
        return delegate.isActive()
    }

    override fun isPending(): Boolean {
        return stateHolder.isPending()
    }

    override fun isReady(): Boolean {
        return delegate.isReady()
    }

    override fun isBlocked(): Boolean {
        return stateHolder.isBlocked()
    }

    override fun isAccepted(): Boolean {
        return stateHolder.isAccepted()
    }
}
