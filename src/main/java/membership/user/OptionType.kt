package membership.user

/**
 * The in-app action a profile option button starts.
 */
enum class OptionType {
    EvriBex,
    Onboarding,
    Membership,
    Invoices,
    Permissions
}
