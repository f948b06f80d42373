/*
 * Keeps venues, venue details, crowd data and specialists in a local SQLDelight database and
 * exposes them as flows that emit again whenever the queried tables change. Reads run their
 * queries on Dispatchers.IO, map rows to domain models and merge several queries with combine;
 * findVenue nests one observeVenueFlow per specialist id of the venue. Writes also run on
 * Dispatchers.IO. saveFavorites and saveVenues each use one transaction. storeVenueDetails
 * replaces a venue's detail row, then adds its crowd data, specialists, tags and locations, timing
 * each statement with Firebase Performance.
 */
package app.venue.specialist

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.club.model.Specialist as SpecialistEntity
import app.club.model.VenueDetail
import app.database.NumericBooleanConverter
import app.venue.remote.LocalVenueStore
import app.venue3.Specialist
import app.venue3.Venue
import app.venue3.VenueDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PersistentVenueDataStore @Inject constructor(
    private val venueDetailQueries: VenueDetailQueries,
    private val specialistQueries: SpecialistQueries,
    private val crowdDataQueries: VenueCrowdDataQueries,
    private val tagQueries: SpecialistTagQueries,
    private val locationQueries: SpecialistLocationQueries,
    private val venueMapper: VenueEntityMapper,
    private val venueQueries: VenueQueries,
) : LocalVenueStore {

    // -------- READ --------

    private fun venueRow(cursor: app.cash.sqldelight.db.SqlCursor) =
        VenueCallbacks(VenueRowFactory(), 0)(cursor) as app.club.model.Venue

    /**
     * Runs selectAll again on every change to the venue table and maps each stored row to a domain
     * Venue, so an empty table gives an empty list.
     */
    override fun observeVenueList(): Flow<List<Venue>> =
        venueQueries.selectAll(::venueRow).asFlow().mapToList(Dispatchers.IO)
            .map { rows -> rows.map(venueMapper::toDomain) }

    /**
     * Built on observeVenueList, so it emits after any venue change, including changes to venues
     * that are not favourites; for example, stored a (favourite) and b (not) give [a].
     */
    override fun observeFavoriteVenues(): Flow<List<Venue>> =
        observeVenueList().map { venues -> venues.filter { it.isFavorite } }

    /**
     * mapToOneOrNull emits null while no row has this id, and filterNotNull drops it, so
     * collectors see nothing until the venue is stored.
     */
    override fun observeVenueStream(id: String): Flow<Venue> =
        venueQueries.SelectQuery(id, ::venueRow).asFlow().mapToOneOrNull(Dispatchers.IO)
            .filterNotNull().map(venueMapper::toDomain)

    /** The stored details of one venue with its crowd data and specialists; null until stored. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun findVenue(id: String): Flow<VenueDetails?> {
        // The seven columns are read by position, so their order here must match the select list
        // of the detail query.
        val detail = venueDetailQueries.SelectVenueDetailQuery(id) { c ->
            VenueDetailMapper()(c.getString(0), c.getString(1), c.getString(2), c.getLong(3), c.getString(4), c.getString(5), c.getString(6)) as VenueDetail
        }.asFlow().mapToOneOrNull(Dispatchers.IO)
        // The venue's crowd rows, emitted again as a whole list whenever that table changes.
        val crowd = crowdDataQueries.SelectByVenueQuery(id) { c -> QueryRowMapper(SpecialistMapper2(), 0)(c) as app.club.model.VenueCrowdData }
            .asFlow().mapToList(Dispatchers.IO)
        // The !! expects the selected id column never to be null; a null would throw inside the
        // flow.
        val specialistIds = specialistQueries.SelectByVenueIdQuery(id) { c -> c.getString(0)!! }
            .asFlow().mapToList(Dispatchers.IO)
        // flatMapLatest cancels the previous per-specialist flows whenever the id list changes.
        // The empty branch is needed because combine over no flows completes without emitting,
        // which would keep the combine below from ever emitting.
        val specialists = specialistIds.flatMapLatest { ids ->
            if (ids.isEmpty()) flowOf(emptyList()) else combine(ids.map(::observeVenueFlow)) { it.toList() }
        }
        // combine waits for a first value from all three flows, then emits on any change; while
        // the detail row is missing the result is null, whatever the other two hold.
        return combine(detail, crowd, specialists) { entity, crowdData, list ->
            entity?.let { VenueCombiner().invoke(it, crowdData, list) }
        }
    }

    /** One stored specialist with its tags and venue names. */
    override fun observeVenueFlow(id: String): Flow<Specialist> {
        // Six of the seven columns are read with !!, so only the column at index 3 may be null.
        val entity = specialistQueries.SelectByIdQuery(id) { c ->
            SpecialistFactory()(c.getString(0)!!, c.getString(1)!!, c.getString(2)!!, c.getString(3), c.getString(4)!!, c.getString(5)!!, c.getString(6)!!)
        }.asFlow().mapToOneOrNull(Dispatchers.IO)
        val tags = tagQueries.SelectAllBySpecialistQuery(id, CursorMapper(SpecialistTagMapper(), 0))
            .asFlow().mapToList(Dispatchers.IO)
        // The location rows are cast to Specialist_location in the combine below.
        val locations = locationQueries.SelectBySpecialistQuery(id, CursorMapper(RowFactory(0), 0))
            .asFlow().mapToList(Dispatchers.IO)
        // SpecialistCombiner gives null while the specialist row is missing, and filterNotNull
        // drops that, so in findVenue the specialist list waits until every listed id has a stored
        // row.
        return combine(entity, tags, locations) { e, t, l ->
            SpecialistCombiner().invoke(e, t, l.map { it as app.club.model.Specialist_location })
        }.filterNotNull()
    }

    // -------- WRITE --------

    /** Stores the venues the backend lists; a stored venue keeps its favourite flag. */
    override suspend fun saveFavorites(favorites: List<Venue>) = withContext(Dispatchers.IO) {
        // One transaction covers all lookups and inserts, so the stored flag read for a venue
        // cannot change before its row is written.
        venueQueries.transaction {
            favorites.forEach { venue ->
                val stored = venueQueries.SelectQuery(venue.id, ::venueRow).executeAsOneOrNull()
                venueQueries.insert(
                    app.club.model.Venue(
                        id = venue.id,
                        name = venue.name,
                        phoneNumber = venue.phoneNumber,
                        isFavorite = stored?.isFavorite ?: NumericBooleanConverter.fromBoolean(venue.isFavorite),
                        isDisabled = NumericBooleanConverter.fromBoolean(venue.isDisabled),
                        disabledMessageTitle = venue.disabledDetails?.messageTitle,
                        disabledMessageBody = venue.disabledDetails?.messageBody,
                        disabledWebsiteUrl = venue.disabledDetails?.websiteUrl,
                    )
                )
            }
        }
    }

    /** Drops the stored venues whose id is not in [ids]. */
    override suspend fun replaceVenues(ids: ArrayList<String>) = withContext(Dispatchers.IO) {
        venueQueries.deleteNotIn(ids)
    }

    /** Makes exactly the venues in [ids] the favourites. */
    override suspend fun saveVenues(ids: Iterable<String>) = withContext(Dispatchers.IO) {
        // Both updates share one transaction, so observers never see the state in which every
        // favourite flag is cleared.
        venueQueries.transaction {
            // Collects every stored venue id so that the first update can clear the flag on all of
            // them.
            val all = venueQueries.selectAll { c -> c.getString(0)!! }.executeAsList()
            venueQueries.updateIsFavorite(NumericBooleanConverter.fromBoolean(false), all)
            // Example: with stored venues a, b and c and ids [b], a and c end up not favourite and
            // b favourite.
            venueQueries.updateIsFavorite(NumericBooleanConverter.fromBoolean(true), ids.toList())
        }
    }

    /**
     * Delegates to storeVenueDetails, which switches to Dispatchers.IO itself.
     */
    override suspend fun saveVenueDetails(details: VenueDetails) {
        storeVenueDetails(details)
    }

    // -------- WRITE --------

    suspend fun storeVenueDetails(venueDetails: VenueDetails) = withContext(Dispatchers.IO) {
        // Every query runs inside its own performance trace, which is stopped even when the query fails.
        val deleteTrace = FirebasePerformance.startTrace("venue_detail_delete")
        // Deleting and then inserting replaces the venue's detail row. Each statement runs on its
        // own, so a detail flow from findVenue can see the state between them.
        try {
            venueDetailQueries.delete(venueDetails.id)
        } finally {
            deleteTrace.stop()
        }

        val insertTrace = FirebasePerformance.startTrace("venue_detail_insert")
        try {
            // A null imageUrl is stored as an empty string; VenueCombiner turns a blank value back
            // into null.
            venueDetailQueries.insert(
                VenueDetail(
                    isOpen = NumericBooleanConverter.fromBoolean(venueDetails.isOpen),
                    id = venueDetails.id,
                    name = venueDetails.name,
                    imageUrl = venueDetails.imageUrl.orEmpty(),
                    utilizationNow = venueDetails.utilizationNow,
                    openTime = venueDetails.openTime,
                    currentStatus = venueDetails.currentStatus
                )
            )
        } finally {
            insertTrace.stop()
        }

        // One row for each hour entry; a null crowd value stays null as utilisation, so for
        // example 14 to null stores hour 14 with no utilisation.
        venueDetails.crowdData.forEach { (hour, crowd) ->
            val crowdTrace = FirebasePerformance.startTrace("venue_crowd_data_insert")
            try {
                crowdDataQueries.insert(
                    hour = hour.toLong(),
                    utilisation = crowd?.toLong(),
                    venueId = venueDetails.id
                )
            } finally {
                crowdTrace.stop()
            }
        }

        // deleteAll takes no venue id, so its scope is not tied to venueDetails.id.
        val specialistDeleteTrace = FirebasePerformance.startTrace("specialist_delete")
        try {
            specialistQueries.deleteAll()
        } finally {
            specialistDeleteTrace.stop()
        }

        venueDetails.specialists.forEach { specialist ->
            val specialistTrace = FirebasePerformance.startTrace("specialist_insert")
            try {
                // Each specialist row is written before its tags and locations, and all three are
                // keyed by specialist.id.
                specialistQueries.insert(
                    SpecialistEntity(
                        id = specialist.id,
                        name = specialist.name,
                        role = specialist.role,
                        imageUrl = specialist.imageUrl,
                        quote = specialist.quote,
                        info = specialist.info,
                        venueId = venueDetails.id
                    )
                )
            } finally {
                specialistTrace.stop()
            }

            specialist.tags.forEach { tag ->
                val tagTrace = FirebasePerformance.startTrace("tag_insert")
                try {
                    tagQueries.insert(tag = tag, specialistId = specialist.id)
                } finally {
                    tagTrace.stop()
                }
            }

            specialist.locations.forEach { location ->
                val locationTrace = FirebasePerformance.startTrace("specialist_venue_names_insert")
                try {
                    locationQueries.insert(
                        specialistId = specialist.id,
                        location = location
                    )
                } finally {
                    locationTrace.stop()
                }
            }
        }
    }
}
