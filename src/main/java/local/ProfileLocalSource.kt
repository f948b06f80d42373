package local

import kotlinx.coroutines.flow.Flow
import membership.user.ProfileEntity
import membership.user.UserProfile

/**
 * The stored copy of the member's profile and of the profile screen's sections, with the times
 * they were last fetched.
 */
interface ProfileLocalSource {
    fun observeProfileSection(): Flow<List<ProfileEntity>>

    fun observeUserProfile(): Flow<UserProfile?>

    suspend fun saveUserProfile(profile: UserProfile)

    suspend fun saveProfileSections(sections: List<ProfileEntity>)

    fun getLastUserProfileRefreshTime(): Long?

    fun setLastUserRefreshTime(time: Long)

    fun getLastSectionsRefreshTime(): Long?

    fun setLastSectionRefreshTime(time: Long)
}
