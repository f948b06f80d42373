/*
 * Builds a VenueCrowdData from four row values, passing each argument directly to its matching
 * field; only utilisation may be null.
 */
package app.venue.specialist

import app.club.model.VenueCrowdData

internal class SpecialistMapper2 : Function4<Long, Long, Long?, String, VenueCrowdData> {
    override fun invoke(
        id: Long,
        hour: Long,
        utilisation: Long?,
        venueId: String,
    ): VenueCrowdData =
        VenueCrowdData(
            id = id,
            hour = hour,
            utilisation = utilisation,
            venueId = venueId,
        )
}
