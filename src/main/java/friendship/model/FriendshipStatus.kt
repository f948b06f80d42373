package friendship.model

/**
 * Where an invitation to a friend stands, as the backend reports it.
 */
enum class FriendshipStatus {
    Accepted,
    Pending,
    Expired
}
