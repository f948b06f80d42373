/*
 * Only holds a FlagSource repository, with no behaviour.
 */
package app.venue2

import repository.FlagSource

class VenueRepositoryHolder(val repository: FlagSource) {
}
