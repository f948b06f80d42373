/*
 * Closed set of exactly two stateless membership actions, compared by type alone.
 */
package app.membership.action

sealed class MembershipAction {
    data object OpenBecomeMember : MembershipAction()
    data object OpenEmailLogin : MembershipAction()
}
