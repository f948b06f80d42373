package app.domain.profile

import kotlinx.coroutines.flow.Flow
import membership.user.ProfileEntity
import membership.user.WeeklyGoal

interface ProfileRepository {
    fun observeProfiles(): Flow<List<ProfileEntity>>
    /**
     * Nullable state; ObserveProfileImpl forwards these values, including null, without change.
     */
    fun getStateFlow(): Flow<Boolean?>
    suspend fun updateProfileVisibility(need: Boolean)
    suspend fun saveProfile(weeklyGoal: WeeklyGoal)
    suspend fun updateConsent(consent: Boolean)
}
