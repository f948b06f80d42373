package app.membership.remote

import app.membership.model.MembershipStatus

class MembershipResponseParser {

    /**
     * Status strings other than current, not_started, ended or freezed become a null status, and
     * freezed maps to Paused.
     */
    fun parseStatus(status: String?): MembershipStatus? =
        when (status) {
            "current" -> MembershipStatus.Active
            "not_started" -> MembershipStatus.NotStarted
            "ended" -> MembershipStatus.Ended
            "freezed" -> MembershipStatus.Paused
            else -> null
        }
}
