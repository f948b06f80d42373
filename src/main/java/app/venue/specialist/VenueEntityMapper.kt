package app.venue.specialist

import app.venue3.VenueDisabledDetails
import util.FlagConverter

object VenueEntityMapper {
    /**
     * Stored flags become booleans through FlagConverter.
     */
    fun toDomain(entity: model.Venue): domain.Venue {
        val isFavorite = FlagConverter.toBoolean(entity.isFavorite)
        val isDisabled = FlagConverter.toBoolean(entity.isDisabled)
        val messageTitle = entity.disabledMessageTitle
        val messageBody = entity.disabledMessageBody
        val websiteUrl = entity.disabledWebsiteUrl
        // Details exist only when title, body and URL are all present; any one missing gives null,
        // even for a disabled venue.
        val disabledDetails = if (messageTitle != null && messageBody != null && websiteUrl != null) {
            VenueDisabledDetails(messageTitle, messageBody, websiteUrl)
        } else {
            null
        }
        return domain.Venue(
            entity.id,
            entity.name,
            entity.phoneNumber,
            isFavorite,
            isDisabled,
            disabledDetails
        )
    }
}
