/*
 * Adapts any Action to a ReviewSource; load simply delegates to run.
 */
package action

import review.ReviewSource
import app.membership.model.MembershipOverview

class ActionDelegate(val action : Action) : ReviewSource {

    override suspend fun load(): MembershipOverview {
        return action.run()
    }
}
