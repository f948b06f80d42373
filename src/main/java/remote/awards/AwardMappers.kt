/*
 * Converts one award response into the app's Award model, copying most fields as they are and
 * filling two of them with defaults or conversions.
 */
package remote.awards

import app.awards2.Award
import app.zone2.AmsterdamTimeZone
import remote.awards.response.AwardResponse
import kotlinx.datetime.toLocalDateTime

class AwardMapper {
    /**
     * A missing count becomes 0, and lastAwardedAt, when present, becomes a local date-time in
     * AmsterdamTimeZone.amsterdamZone; when absent it stays null.
     */
    internal fun toAward(response: AwardResponse): Award = with(response) {
        Award(
            uuid = uuid,
            categoryKey = categoryKey,
            categoryValue = categoryValue,
            identifier = identifier,
            name = name,
            title = title,
            description = description,
            imageUrl = imageUrl,
            count = count ?: 0,
            lastAwardedAt = lastAwardedAt?.let { it.toLocalDateTime(AmsterdamTimeZone.amsterdamZone) }
        )
    }
}
