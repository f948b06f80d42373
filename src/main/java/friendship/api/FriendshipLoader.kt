/*
 * One suspending load operation, whose work is decided by implementers.
 */
package friendship.api

interface FriendshipLoader {
    suspend fun load()
}
