package membership.user

/** Where a membership contract stands. */
enum class ContractStatus {
    NotStarted,
    Current,
    Frozen,
    Ended
}
