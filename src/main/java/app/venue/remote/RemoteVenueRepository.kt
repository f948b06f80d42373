/*
 * Implements FlagSource by serving venue data from a LocalVenueStore and filling that store from
 * PushTokenApi. List and single-venue observations pass through a CacheOrchestrator whose loader
 * fetches all venues and saves them. Venue details are fetched per name through a KeyedTimedCache
 * set to 30 minutes. The flag-named write methods go straight to the store, and saveFlag sends
 * feedback to the API.
 */
package app.venue.remote

import app.cache2.CacheControllerRegistry
import app.cache2.CacheOrchestrator
import app.cache2.KeyedTimedCache
import app.venue3.Specialist
import app.venue3.Venue
import app.venue3.VenueDetails
import app.venue3.VenueFeedback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import push.api.PushTokenApi
import repository.FlagSource
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RemoteVenueRepository(
    private val api: PushTokenApi,
    private val localStore: LocalVenueStore,
    cacheRegistry: CacheControllerRegistry,
) : FlagSource {
    /**
     * Shared by observeVenues, observeFlagByName and observeCounterFlags, so all three use the
     * same loader, updateVenues.
     */
    private val refresher = CacheOrchestrator(
        registry = cacheRegistry,
        loader = { updateVenues() },
    )
    /**
     * Keyed by venue name and used only by refreshVenueDetails.
     */
    private val cache = KeyedTimedCache<String>(cacheRegistry, CACHE_DURATION)

    companion object {
        private val CACHE_DURATION = 30.toDuration(DurationUnit.MINUTES)
    }

    // Loads all venues from the API and stores them locally.
    private suspend fun updateVenues() {
        // If getVenues throws, saveFavorites never runs and the stored venues stay as they were.
        val venues = api.getVenues()
        localStore.saveFavorites(venues)
    }

    // Stored venues without empty lists, merged with the refresher's reload.
    override fun observeVenues(): Flow<List<Venue>> =
        refresher.observe { localStore.observeVenueList().filterNot { it.isEmpty() } }

    /**
     * Only writes the given ids to the store; the API is not called.
     */
    override suspend fun refreshFlags(favorites: ArrayList<String>) =
        localStore.replaceVenues(favorites)

    override fun observeFlagByName(id: String): Flow<Venue> =
        refresher.observe { localStore.observeVenueStream(id) }

    override fun observeCounterFlags(): Flow<List<Venue>> =
        refresher.observe { localStore.observeFavoriteVenues() }

    // Stored details, merged with a one-off refresh that emits nothing itself.
    override fun observeVenueDetails(name: String): Flow<VenueDetails?> =
        merge(localStore.findVenue(name), flow { refreshVenueDetails(name, false) })

    override suspend fun saveFlagKeys(names: Iterable<String>) = localStore.saveVenues(names)

    /**
     * Not wrapped by the refresher, so it only reflects what is already stored.
     */
    override fun watchFlagState(name: String): Flow<Specialist> = localStore.observeVenueFlow(name)

    /**
     * observeVenueDetails passes reload as false. When the cache runs the block, the details are
     * fetched and saved, and they then reach observers through findVenue.
     */
    override suspend fun refreshVenueDetails(name: String, reload: Boolean) =
        cache.fetch(name, reload) {
            val details = api.getVenueDetails(name)
            localStore.saveVenueDetails(details)
        }

    override suspend fun saveFlag(details: VenueFeedback) = api.syncToken(details)
}
