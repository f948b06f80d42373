package review

import app.membership.model.MembershipOverview

/**
 * Source of the membership overview that the review prompt is decided on; each load fetches it
 * anew.
 */
interface ReviewSource {
    suspend fun load(): MembershipOverview
}
