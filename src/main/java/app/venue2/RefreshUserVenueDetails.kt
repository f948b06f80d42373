/*
 * Refreshes the stored details of the user's current club once.
 */
package app.venue2

import app.domain.observe.UserVenueIdSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class RefreshUserVenueDetails(private val holder: VenueRefreshHolder, private val venueApi: UserVenueIdSource) {
    suspend fun refresh() {
        // Suspends until the first non-null venue id, so the refresh waits for a club to be known.
        val venueId = venueApi.observeVenueId().filterNotNull().first()
        holder.repository.refreshVenueDetails(venueId, true)
    }
}
