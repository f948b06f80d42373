/*
 * Describes a venue as a Serializable summary; its optional disabled details are also
 * Serializable, so the whole value can be serialized.
 */
package app.venue3

import java.io.Serializable

data class Venue(
    val id: String,
    val name: String,
    val phoneNumber: String?,
    val isFavorite: Boolean,
    val isDisabled: Boolean,
    val disabledDetails: VenueDisabledDetails?
) : Serializable
