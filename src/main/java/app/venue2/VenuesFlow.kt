/*
 * Chooses how one venue list is emitted: a list that already has a favourite passes through once,
 * and any other list is re-marked on each user venue id.
 */
package app.venue2

import app.venue3.Venue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class VenuesFlow(private val venueSource: VenuesObserver) {
    suspend operator fun invoke(scope: FlowCollector<List<Venue>>, venues: List<Venue>) {
        val source = if (venues.any { it.isFavorite }) {
            flowOf(venues)
        } else {
            // Example: venues a and b with ids b then a emit b flagged, then a flagged.
            venueSource.api.observeVenueId().map(FavoriteMarkingFunction(venues)::invoke)
        }
        scope.emitAll(source)
    }
}
