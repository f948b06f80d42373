/*
 * A suspendable unit of work that yields a MembershipOverview.
 */
package action

import app.membership.model.MembershipOverview

interface Action {

    suspend fun run(): MembershipOverview
}
