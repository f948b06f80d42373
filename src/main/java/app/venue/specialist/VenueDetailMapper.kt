/*
 * Builds a VenueDetail from the seven selected columns of venue_detail.
 */
package app.venue.specialist

import app.club.model.VenueDetail

class VenueDetailMapper : Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        id: Any?,
        name: Any?,
        imageUrl: Any?,
        isOpen: Any?,
        currentStatus: Any?,
        utilizationNow: Any?,
        openTime: Any?,
    ): Any {
        // The constructor takes isOpen first, although it is the fourth column; only
        // utilizationNow may be null, and a null anywhere else throws.
        return VenueDetail(
            isOpen as Long,
            id as String,
            name as String,
            imageUrl as String,
            currentStatus as String,
            utilizationNow as String?,
            openTime as String
        )
    }
}
