/*
 * Pairs the venue details repository holder with the user's venue id source.
 */
package app.venue2

import app.domain.observe.UserVenueIdSource

class UserVenueDeps(val repository: VenueDetailsRepositoryHolder, val venueApi: UserVenueIdSource) {
}
