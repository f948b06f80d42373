package app.domain.observe

import membership.user.UserProfile

object WeeklyGoalLookup {

    /**
     * Returns null for a null profile, and otherwise the profile's weeklyGoal as it is.
     */
    suspend operator fun invoke(profile: UserProfile?): Int? {
        return profile?.weeklyGoal
    }
}
