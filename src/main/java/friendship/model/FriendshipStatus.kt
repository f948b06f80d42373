package friendship.model

/**
 * Where an invitation to a friend stands, as the backend reports it. The friend list labels the
 * status by ordinal (Pending, then none for Expired, then Accepted), so the order is kept.
 */
enum class FriendshipStatus {
    Pending,
    Expired,
    Accepted
}
