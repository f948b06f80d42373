/*
 * Only carries a FlagSource repository for its callers.
 */
package app.venue2

import repository.FlagSource

class VenueDetailsHolder(val repository: FlagSource) {
}
