/*
 * Converts a stored Venue entity into the app.venue3 Venue model.
 */
package app.venue.specialist

import app.venue3.VenueDisabledDetails
import app.database.NumericBooleanConverter

object VenueEntityMapper {
    /**
     * Stored flags become booleans through NumericBooleanConverter.
     */
    fun toDomain(entity: app.club.model.Venue): app.venue3.Venue {
        val isFavorite = NumericBooleanConverter.toBoolean(entity.isFavorite)
        val isDisabled = NumericBooleanConverter.toBoolean(entity.isDisabled)
        val messageTitle = entity.disabledMessageTitle
        val messageBody = entity.disabledMessageBody
        val websiteUrl = entity.disabledWebsiteUrl
        // The details are built only when all three message fields are present; if any one is
        // null, they are null, even for a disabled venue.
        val disabledDetails = if (messageTitle != null && messageBody != null && websiteUrl != null) {
            VenueDisabledDetails(messageTitle, messageBody, websiteUrl)
        } else {
            null
        }
        return app.venue3.Venue(
            entity.id,
            entity.name,
            entity.phoneNumber,
            isFavorite,
            isDisabled,
            disabledDetails
        )
    }
}
