/*
 * Wraps the FlagSource that venue details are observed from.
 */
package app.venue2

import repository.FlagSource

class VenueDetailsRepositoryHolder(val repository: FlagSource) {
}
