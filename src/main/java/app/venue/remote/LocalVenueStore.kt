/*
 * Declares the local venue storage used by the remote repository: suspend methods write venue
 * lists, ids and details, and Flow methods let callers observe what is stored.
 */
package app.venue.remote

import app.venue3.Specialist
import app.venue3.Venue
import app.venue3.VenueDetails
import kotlinx.coroutines.flow.Flow

interface LocalVenueStore {
    suspend fun saveFavorites(favorites: List<Venue>)

    fun findVenue(id: String): Flow<VenueDetails?>

    fun observeVenueList(): Flow<List<Venue>>

    fun observeVenueStream(id: String): Flow<Venue>

    suspend fun replaceVenues(ids: ArrayList<String>)

    fun observeFavoriteVenues(): Flow<List<Venue>>

    fun observeVenueFlow(id: String): Flow<Specialist>

    suspend fun saveVenueDetails(details: VenueDetails)

    suspend fun saveVenues(ids: Iterable<String>)
}
