/*
 * Keeps a user profile and profile sections in a local source and exposes them as flows that also
 * start a refresh when collected. Each refresh reads its stored last-refresh time under its own
 * mutex. It fetches remotely only when forced, never refreshed before, or more than ten minutes
 * old, then saves the data and the new timestamp. Profile results from refreshes and weekly-goal
 * updates go through handleUserProfile, which sends the membership number before saving.
 */
package app.user.repository

import app.domain.profile.ProfileRepository
import app.session.LoggedInCheck
import app.tracking.RemoteSender
import logmodel.LogCategory
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import local.ProfileLocalSource
import app.logging.Logger
import membership.user.UserProfile
import membership.user.WeeklyGoal
import nl.syrirel.domain.user.error.ProfileError
import app.error.RemoteError
import service.UserService
import java.util.Date
import kotlin.time.Duration.Companion.minutes

internal class PersistentUserRepository(
    private val remoteSource: UserService,
    private val localSource: ProfileLocalSource,
    private val networkChecker: LoggedInCheck,
    private val profileService: RemoteSender,
) : ProfileRepository {

    /**
     * Separate locks let a profile refresh and a sections refresh run at once while serializing
     * repeated calls of the same refresh, so a waiting caller sees the new timestamp and skips the
     * fetch.
     */
    private val profileMutex: Mutex = Mutex()
    private val sectionsMutex: Mutex = Mutex()

    companion object {
        private val REFRESH_INTERVAL_MS = 10.minutes.inWholeMilliseconds
    }

    // Non-empty cached sections, combined with a flow that refreshes them when collected.
    override fun observeProfileSections() = merge(
        localSource
            .observeProfileSection()
            .filterNot { it.isEmpty() },
        flow {
            // This flow emits nothing; it only runs the throttled refresh, whose saved result
            // reaches collectors through the local source flow.
            refreshProfileSections(false)
        }
    )

    override fun observeProfile() = merge(
        localSource.observeUserProfile(),
        flow { refreshProfile(false) }
    ).distinctUntilChanged()

    private suspend fun handleUserProfile(userProfile: UserProfile) = userProfile.let { profile ->
        profileService.send(profile.membershipNumber)
        localSource.saveUserProfile(profile)
    }


    override suspend fun refreshProfile(forceUpdate: Boolean) {
        // When the check fails, the profile is not refreshed and no error is raised.
        if (networkChecker.invoke().not()) return
        try {
            profileMutex.withLock {
                val lastRefreshTime = localSource.getLastUserProfileRefreshTime()
                val nowTime = Date().time
                // Example: last refresh at 1,000,000 ms and now at 1,500,000 ms gives 500,000,
                // below 600,000, so nothing is fetched unless forced.
                if (
                    forceUpdate ||
                    lastRefreshTime == null ||
                    nowTime - lastRefreshTime > REFRESH_INTERVAL_MS
                ) {
                    val profile = remoteSource.fetchProfile(forceUpdate)
                    handleUserProfile(profile)
                    // The time is stored only after a successful save, so a failed fetch leaves
                    // the old time and the next call tries again.
                    localSource.setLastUserRefreshTime(nowTime)
                }
            }
        } catch (e: RemoteError) {
            throw ProfileError(cause = e, message = e.message.orEmpty())
        }
    }

    override suspend fun updateWeeklyGoal(weeklyGoal: WeeklyGoal) {
        Logger.log("Update weekly goal!", LogCategory.Firebase)
        val profile = remoteSource.setWeeklyGoal(weeklyGoal)
        handleUserProfile(profile)
    }

    /**
     * There is no login check here, and remote errors are not wrapped in ProfileError.
     */
    override suspend fun refreshProfileSections(forceUpdate: Boolean) {
        sectionsMutex.withLock {
            val lastRefreshTime = localSource.getLastSectionsRefreshTime()
            val nowTime = Date().time
            if (
                forceUpdate ||
                lastRefreshTime == null ||
                nowTime - lastRefreshTime > REFRESH_INTERVAL_MS
            ) {
                val sections = remoteSource.fetchProfileItems()
                localSource.saveProfileSections(sections)
                localSource.setLastSectionRefreshTime(nowTime)
            }
        }
    }
}
