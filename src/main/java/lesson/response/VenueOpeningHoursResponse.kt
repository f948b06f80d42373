/*
 * Decodes a venue's daily opening window from open_from and open_to values.
 */
package lesson.response

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both bounds are required, and LocalTime holds only a time of day, with no date or zone.
 */
@Serializable
@SerialName("nl.syrirel.data.lesson.popular.remote.response.VenueOpeningHoursResponse")
data class VenueOpeningHoursResponse(
    @SerialName("open_from")
    val openFrom: LocalTime,
    @SerialName("open_to")
    val openTo: LocalTime,
)
