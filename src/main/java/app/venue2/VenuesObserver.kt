/*
 * Streams the session's venues and restarts VenuesFlow on each new list, cancelling the previous
 * run, so a list without a favourite gets the user's club marked.
 */
package app.venue2

import app.domain.observe.UserVenueIdSource
import app.venue3.Venue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import repository.FlagSource

class VenuesObserver(val api: UserVenueIdSource, val session: FlagSource) {

    fun observeVenues(): Flow<List<Venue>> {
        val allVenues = session.observeVenues()
        return allVenues.transformLatest(VenuesFlow(this)::invoke)
    }
}
