/*
 * Specialist row tied to a venue by venueId; imageUrl is its only nullable field.
 */
package app.club.model

data class Specialist(
    val id: String,
    val name: String,
    val role: String,
    val imageUrl: String?,
    val quote: String,
    val info: String,
    val venueId: String
)
