package app.membership.ui

/**
 * The state a membership card shows: a contract's state, or TryNow for an add-on on offer.
 */
enum class MembershipStatus {
    Active,
    NotStarted,
    Paused,
    Ended,
    TryNow,
}
