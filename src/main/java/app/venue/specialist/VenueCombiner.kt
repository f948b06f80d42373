/*
 * Turns a stored detail row, its crowd rows and already-built specialists into the VenueDetails
 * that findVenue emits, undoing the storage conversions done by storeVenueDetails.
 */
package app.venue.specialist

import app.club.model.VenueCrowdData
import app.club.model.VenueDetail
import app.database.NumericBooleanConverter
import app.venue3.Specialist
import app.venue3.VenueDetails

class VenueCombiner {

    suspend fun invoke(
        entity: VenueDetail,
        crowdData: List<VenueCrowdData>,
        specialists: List<Specialist>
    ): VenueDetails {
        // A blank stored imageUrl, including the empty string written for null, comes back as
        // null.
        return VenueDetails(
            id = entity.id,
            name = entity.name,
            imageUrl = entity.imageUrl.takeIf { it.isNotBlank() },
            isOpen = NumericBooleanConverter.toBoolean(entity.isOpen),
            utilizationNow = entity.utilizationNow,
            openTime = entity.openTime,
            currentStatus = entity.currentStatus,
            crowdData = crowdData.associate {
                // associate keeps the last row for a repeated hour; for example, rows (9, 40) then
                // (9, 55) give 9 to 55.
                it.hour.toInt() to it.utilisation?.toInt()
            },
            specialists = specialists
        )
    }
}
