package repository

import app.venue3.Specialist
import app.venue3.Venue
import app.venue3.VenueDetails
import app.venue3.VenueFeedback
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

/**
 * The clubs (venues): all of them, the favourites, their details and specialists. Suspend members
 * write venue data; the others return flows without suspending.
 */
interface FlagSource {
    fun observeVenues(): Flow<List<Venue>>

    suspend fun refreshFlags(favorites: ArrayList<String>)

    fun observeFlagByName(id: String): Flow<Venue>

    fun observeCounterFlags(): Flow<List<Venue>>

    fun observeVenueDetails(name: String): Flow<VenueDetails?>

    suspend fun saveFlagKeys(names: Iterable<String>)

    fun watchFlagState(name: String): Flow<Specialist>

    suspend fun refreshVenueDetails(name: String, reload: Boolean)

    suspend fun saveFlag(details: VenueFeedback)
}
