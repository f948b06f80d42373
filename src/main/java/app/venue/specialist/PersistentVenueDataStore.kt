package app.venue.specialist

import app.club.model.Specialist as SpecialistEntity
import app.club.model.VenueDetail
import app.database.NumericBooleanConverter
import app.venue3.VenueDetails
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces one venue's stored detail. Steps run one after another with no rollback here, so a
 * failing query leaves the earlier writes in place.
 */
@Singleton
class PersistentVenueDataStore @Inject constructor(
    private val venueDetailQueries: VenueDetailQueries,
    private val specialistQueries: SpecialistQueries,
    private val crowdDataQueries: VenueCrowdDataQueries,
    private val tagQueries: SpecialistTagQueries,
    private val locationQueries: SpecialistLocationQueries,
    private val venueMapper: VenueEntityMapper
) {

    // -------- WRITE --------

    suspend fun storeVenueDetails(venueDetails: VenueDetails) = withContext(Dispatchers.IO) {
        // Every query runs inside its own performance trace, which is stopped even when the query fails.
        val deleteTrace = FirebasePerformance.startTrace("venue_detail_delete")
        try {
            // The old row for this id goes first, so the insert below replaces it rather than
            // adding a second one.
            venueDetailQueries.delete(venueDetails.id)
        } finally {
            deleteTrace.stop()
        }

        val insertTrace = FirebasePerformance.startTrace("venue_detail_insert")
        try {
            // A null image URL is stored as an empty string, and VenueCombiner turns a blank URL
            // back into null.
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

        // Adds one row per hour. A null crowd value is stored as null rather than zero.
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

        val specialistDeleteTrace = FirebasePerformance.startTrace("specialist_delete")
        try {
            // Clears the specialists of every venue, not only this one, so afterwards only this
            // venue's specialists remain.
            specialistQueries.deleteAll()
        } finally {
            specialistDeleteTrace.stop()
        }

        venueDetails.specialists.forEach { specialist ->
            val specialistTrace = FirebasePerformance.startTrace("specialist_insert")
            try {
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

            // Tags and locations are linked by the specialist's id, so they are written after that
            // specialist's row.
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
