/*
 * Keeps the member's profile, its contracts, and the profile screen's sections and options in
 * SQLDelight tables. The observe methods query again whenever those tables change. Writes are
 * handed to small job objects. The two refresh times are kept only in memory, and clear resets
 * them on logout.
 */
package app.profile2

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.club.model.Contract
import app.club.model.UserProfile
import app.database.toBoolean
import app.logout.LogoutHook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import local.ProfileLocalSource
import membership.user.ContractStatus
import membership.user.EmailStatus
import membership.user.ProfileEntity
import membership.user.UserEmail
import membership.user.WeeklyGoal
import membership.user.Contract as MemberContract
import membership.user.UserProfile as MemberProfile

/**
 * Keeps the member's profile with its contracts, and the profile screen's sections with their
 * options, in the database. The refresh times live as long as this store, so the first read after
 * a start fetches again.
 */
class PersistentUserDataStore(
    val userProfileQueries: UserProfileQueries,
    val contractQueries: ContractQueries,
    val profileSectionQueries: ProfileSectionQueries,
    val profileOptionQueries: ProfileOptionQueries,
    val mapper: ProfileMappers,
) : ProfileLocalSource, LogoutHook {

    /**
     * Volatile, so a time written on one thread is seen at once by readers on another. Null means
     * no profile refresh since start or since the last clear.
     */
    @Volatile
    private var lastUserRefreshTime: Long? = null

    /**
     * Same rule as the profile's refresh time, applied to the sections.
     */
    @Volatile
    private var lastSectionsRefreshTime: Long? = null

    /**
     * Each section emits once its options are read; ProfileOptionsFlow drops a section without
     * options, and the list then waits for it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeProfileSection(): Flow<List<ProfileEntity>> =
        profileSectionQueries.select().asFlow().mapToList(Dispatchers.IO).flatMapLatest { sections ->
            if (sections.isEmpty()) {
                // Combine over no flows would emit nothing at all, so an empty section table is
                // mapped explicitly to one empty list.
                flowOf(emptyList())
            } else {
                // The list keeps the order of the section rows. It is rebuilt whenever any
                // section's options change. When the section rows themselves change, flatMapLatest
                // drops the old combination.
                combine(
                    sections.map { section ->
                        ProfileOptionsFlow(
                            profileOptionQueries.select(section.type).asFlow().mapToList(Dispatchers.IO),
                            this,
                            section.title,
                        )
                    }
                ) { it.toList() }
            }
        }

    /**
     * The profile row and the contracts table are both watched, so a change in either maps the
     * profile again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeUserProfile(): Flow<MemberProfile?> =
        userProfileQueries.select().asFlow().mapToOneOrNull(Dispatchers.IO).flatMapLatest { row ->
            if (row == null) {
                // Without a stored profile the result is null, and the contracts table is not
                // queried.
                flowOf(null)
            } else {
                // All contracts are read and then filtered in memory. For example, a profile with
                // number 123 and stored contracts for 123 and 456 gets only the first.
                contractQueries.selectAll().asFlow().mapToList(Dispatchers.IO).map { contracts ->
                    toMemberProfile(row, contracts.filter { it.membershipNumber == row.membershipNumber })
                }
            }
        }

    /**
     * The job is built and invoked at once; the write itself happens in StoreProfileJob.
     */
    override suspend fun saveUserProfile(profile: MemberProfile) = StoreProfileJob(this, profile)()

    /**
     * Same pattern as saveUserProfile, with the write in StoreProfileSectionsJob.
     */
    override suspend fun saveProfileSections(sections: List<ProfileEntity>) = StoreProfileSectionsJob(this, sections)()

    override fun getLastUserProfileRefreshTime(): Long? = lastUserRefreshTime

    /**
     * The store only keeps this time; deciding whether it is stale is left to callers.
     */
    override fun setLastUserRefreshTime(time: Long) {
        lastUserRefreshTime = time
    }

    override fun getLastSectionsRefreshTime(): Long? = lastSectionsRefreshTime

    override fun setLastSectionRefreshTime(time: Long) {
        lastSectionsRefreshTime = time
    }

    /** On logout the profile (its contracts follow it) and the sections (their options follow) go. */
    override suspend fun clear() {
        userProfileQueries.deleteAll()
        profileSectionQueries.deleteAll()
        // Resetting both times makes the first reads after the next login fetch again, instead of
        // trusting a time from the previous member.
        lastUserRefreshTime = null
        lastSectionsRefreshTime = null
    }

    /**
     * Turns stored columns into the domain profile. Flag columns go through toBoolean, and the
     * weekly goal is narrowed with toInt. An email is built only when an email status is stored.
     * EmailStatus.valueOf throws for a status string that is not one of its names.
     */
    private fun toMemberProfile(profile: UserProfile, contracts: List<Contract>) = MemberProfile(
        membershipNumber = profile.membershipNumber,
        firstName = profile.firstName,
        namePrefix = profile.namePrefix,
        surname = profile.surname,
        phone = profile.phone,
        email = profile.emailStatus?.let { status ->
            UserEmail(
                value = profile.email,
                status = EmailStatus.valueOf(status),
                url = profile.emailUrl,
                verifiedAt = profile.emailVerifiedAt?.let(Instant::fromEpochMilliseconds),
            )
        },
        cardNumber = profile.cardNumber,
        homeVenueId = profile.homeVenueId,
        preferredVenueId = profile.preferredVenueId,
        isCheckedIn = profile.isCheckedIn.toBoolean(),
        hasYanga = profile.hasYanga.toBoolean(),
        showYangaBanner = profile.showYangaBanner.toBoolean(),
        showEvriBexBanner = profile.showEvriBexBanner.toBoolean(),
        isDayPassUser = profile.isDayPassUser.toBoolean(),
        hasGroupLessons = profile.hasGroupLessons.toBoolean(),
        workoutSeriesAreEnabled = profile.workoutSeriesAreEnabled.toBoolean(),
        weeklyGoal = profile.weeklyGoal?.let { WeeklyGoal(it.toInt()) },
        contracts = contracts.map {
            // Start and end dates are parsed from their ISO text, and the end date may be absent.
            // The status must match a ContractStatus name exactly, or valueOf throws and the whole
            // mapped profile fails.
            MemberContract(
                name = it.name,
                startDate = LocalDate.parse(it.startDate),
                endDate = it.endDate?.let(LocalDate::parse),
                paymentPeriod = it.paymentPeriod,
                status = ContractStatus.valueOf(it.status),
            )
        },
    )
}
