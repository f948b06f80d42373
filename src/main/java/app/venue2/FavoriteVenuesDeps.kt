/*
 * Observes favourite venues: each list the repository's counter flags emit restarts
 * FavoriteVenuesFlow and cancels the previous run, so only the newest list drives the output.
 */
package app.venue2

import app.domain.observe.UserVenueDependencies
import app.venue3.Venue
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import repository.FlagSource

class FavoriteVenuesDeps(val repository: FlagSource, val venueApi: UserVenueDependencies) {

    /**
     * The user's favourite clubs; with none chosen, the user's own club.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeFavoriteVenues(): Flow<List<Venue>> =
        repository.observeCounterFlags().transformLatest(FavoriteVenuesFlow(this)::invoke)

    /**
     * Projects the same stream to ids, so it re-emits whenever the venue list does.
     */
    fun observeFavoriteVenueIds(): Flow<List<String>> =
        observeFavoriteVenues().map { venues -> venues.map { it.id } }
}
