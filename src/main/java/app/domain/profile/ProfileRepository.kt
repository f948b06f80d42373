package app.domain.profile

import kotlinx.coroutines.flow.Flow
import membership.user.ProfileEntity
import membership.user.UserProfile
import membership.user.WeeklyGoal

interface ProfileRepository {
    fun observeProfileSections(): Flow<List<ProfileEntity>>
    /**
     * The stored profile, null while there is none; ObserveProfileImpl forwards these values,
     * including null, without change.
     */
    fun observeProfile(): Flow<UserProfile?>
    suspend fun refreshProfile(forceUpdate: Boolean)
    suspend fun updateWeeklyGoal(weeklyGoal: WeeklyGoal)
    suspend fun refreshProfileSections(forceUpdate: Boolean)
}
