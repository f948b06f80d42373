/*
 * Pairs a numeric venue id with its name for a specialist.
 */
package app.feedback5

import kotlinx.serialization.Serializable

@Serializable
data class SpecialistVenueListResponse(
    val id: Int,
    val name: String
)
