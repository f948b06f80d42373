package app.domain.observe

import membership.user.UserProfile

object WeeklyGoalLookup {

    /**
     * Returns null for a null profile, and otherwise the amount of the profile's weekly goal.
     */
    suspend operator fun invoke(profile: UserProfile?): Int? {
        return profile?.weeklyGoal?.amount
    }
}
