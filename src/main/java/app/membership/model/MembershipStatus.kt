package app.membership.model

/**
 * The state of a contract as the backend reports it.
 */
enum class MembershipStatus {
    Active,
    NotStarted,
    Ended,
    Paused,
}
