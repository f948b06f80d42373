package service

import membership.user.ProfileEntity
import membership.user.UserProfile
import membership.user.WeeklyGoal

/**
 * The user endpoints of the backend: the profile, its weekly goal and the profile screen's
 * sections.
 */
interface UserService {
    suspend fun fetchProfileItems(): List<ProfileEntity>

    suspend fun setWeeklyGoal(weeklyGoal: WeeklyGoal): UserProfile

    suspend fun fetchProfile(refresh: Boolean): UserProfile
}
