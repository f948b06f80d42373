/*
 * Groups venue details with nullable lists of memberships and extra subscriptions.
 */
package app.membership.model

data class MembershipOverview(
    val extendOffer: String?,
    val membershipNumber: String?,
    val venueId: String?,
    val venueName: String?,
    val memberships: List<Membership>?,
    val extraSubscriptions: List<ExtraSubscription>?
)
