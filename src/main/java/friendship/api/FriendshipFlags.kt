/*
 * Yes-or-no queries about a friendship's state, each answered by implementers.
 */
package friendship.api

interface FriendshipFlags {
    fun canInvite(): Boolean

    fun isPending(): Boolean

    fun isAccepted(): Boolean

    fun isBlocked(): Boolean
}
