/*
 * Picks the stream for one favourites list: a non-empty list is emitted once, while an empty one
 * switches to the user's venue id, resolved to a venue and wrapped as a list.
 */
package app.venue2

import app.domain.observe.UserVenueFallbackFlatMap
import app.domain.observe.UserVenueFlatMapLatest
import app.venue3.Venue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class FavoriteVenuesFlow(private val deps: FavoriteVenuesDeps) {
    suspend operator fun invoke(scope: FlowCollector<List<Venue>>, favorites: List<Venue>) {
        val source = if (favorites.isEmpty()) {
            // Each new venue id cancels the previous lookup; a null venue becomes an empty list
            // rather than no emission.
            deps.venueApi.venueIdSource.observeVenueId()
                .transformLatest(UserVenueFlatMapLatest(deps.venueApi)::invoke)
                .transformLatest(UserVenueFallbackFlatMap(deps.venueApi)::invoke)
                .map(ListOfReference.INSTANCE::invoke)
        } else {
            flowOf(favorites)
        }
        // Suspends until the chosen stream ends or the outer transformLatest cancels it.
        scope.emitAll(source)
    }
}
