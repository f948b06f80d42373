/*
 * Maps each emitted profile to a venue id through UserVenueIdLookup and cancels an unfinished
 * lookup when a new profile arrives.
 */
package app.domain.observe

import app.domain.profile.FlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class UserVenueIdSource(
    val venueRepository: FlowProvider
) {
    fun observeVenueId(): Flow<String?> {
        return venueRepository()
            .mapLatest(UserVenueIdLookup::invoke)
    }
}
