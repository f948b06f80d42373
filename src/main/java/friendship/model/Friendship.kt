/*
 * One friend entry with its status; the email may be absent.
 */
package friendship.model

data class Friendship(
    val id: String,
    val name: String,
    val email: String?,
    val status: FriendshipStatus
)
