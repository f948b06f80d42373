/*
 * Writes one user profile and then its contracts, in that order. If the profile insert throws, its
 * trace still stops and the contracts are never written.
 */
package app.profile2

import membership.user.UserProfile
import com.google.firebase.perf.FirebasePerformance

/**
 * Replaces the stored user profile and inserts its contracts, each step timed by a trace.
 */
internal class StoreProfileJob(
    private val owner: PersistentUserDataStore,
    private val profile: UserProfile,
) {
    suspend operator fun invoke() {
        // Only the profile rows are cleared here; contracts are inserted without deleting the
        // stored ones.
        owner.userProfileQueries.deleteAll()
        val profileTrace = FirebasePerformance.startTrace("user_profile_insert")
        try {
            owner.userProfileQueries.insert(owner.mapper.toUserProfile(profile))
        } finally {
            profileTrace.stop()
        }
        val contractsTrace = FirebasePerformance.startTrace("user_contracts_insert")
        try {
            // Each contract is mapped with the profile's own membership number.
            profile.contracts
                .map { owner.mapper.toMembershipInfo(it, profile.membershipNumber) }
                .forEach { owner.contractQueries.insert(it) }
        } finally {
            contractsTrace.stop()
        }
    }
}
