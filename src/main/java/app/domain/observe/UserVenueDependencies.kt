/*
 * Groups the sources the user-venue steps read; weeklyGoalSource supplies the venue list used by
 * the fallback.
 */
package app.domain.observe

import app.venue2.VenueDetailsHolder
import app.venue2.VenuesObserver

class UserVenueDependencies(
    val venueIdSource: UserVenueIdSource,
    val venueDetailsHolder: VenueDetailsHolder,
    val weeklyGoalSource: VenuesObserver
)
