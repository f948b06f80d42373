package app.venue2

import app.domain.observe.UserVenueDependencies
import repository.FlagSource

/**
 * Only venueApi is read by FavoriteVenuesFlow. The repository field is carried alongside it.
 */
class FavoriteVenuesDeps(val repository: FlagSource, val venueApi: UserVenueDependencies) {
}
