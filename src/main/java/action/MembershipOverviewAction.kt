package action

import app.membership.model.MembershipOverview
import app.membership.service.MembershipService

/**
 * Fetches the member's overview from the membership service on every run.
 */
class MembershipOverviewAction(private val service: MembershipService) : Action {

    override suspend fun run(): MembershipOverview = service.fetchMembershipOverview()
}
