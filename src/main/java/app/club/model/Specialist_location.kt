/*
 * Location string linked to a specialist by its String specialistId, with a Long row id.
 */
package app.club.model

data class Specialist_location(
    val id: Long,
    val location: String,
    val specialistId: String
)
