/*
 * Serializable record pairing an hour with a value that may be null.
 */
package lesson.response

import kotlinx.serialization.Serializable

@Serializable
data class VenueUtilisationResponse(
    val hour: Int,
    val value: Int?
)
