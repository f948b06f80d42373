/*
 * Builds a Venue from eight untyped arguments given in the column order of the venue SELECT
 * statements. Id, name, isFavorite and isDisabled must be non-null and of the right type, or the
 * cast throws; the four text fields may be null.
 */
package app.venue.specialist

import app.club.model.Venue

class VenueRowFactory : (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(
        id: Any?,
        name: Any?,
        phoneNumber: Any?,
        isFavorite: Any?,
        isDisabled: Any?,
        disabledMessageTitle: Any?,
        disabledMessageBody: Any?,
        disabledWebsiteUrl: Any?,
    ): Venue = Venue(
        id = id as String,
        name = name as String,
        phoneNumber = phoneNumber as String?,
        isFavorite = isFavorite as Long,
        isDisabled = isDisabled as Long,
        disabledMessageTitle = disabledMessageTitle as String?,
        disabledMessageBody = disabledMessageBody as String?,
        disabledWebsiteUrl = disabledWebsiteUrl as String?,
    )
}
