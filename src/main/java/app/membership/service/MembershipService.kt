package app.membership.service

import app.membership.model.MembershipOverview

/**
 * The contracts endpoint: the member's memberships and the extras they can add.
 */
interface MembershipService {
    suspend fun fetchMembershipOverview(): MembershipOverview
}
