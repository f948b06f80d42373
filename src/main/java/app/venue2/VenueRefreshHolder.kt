/*
 * Wraps the FlagSource whose venue details refresh is called.
 */
package app.venue2

import repository.FlagSource

class VenueRefreshHolder(val repository: FlagSource) {
}
