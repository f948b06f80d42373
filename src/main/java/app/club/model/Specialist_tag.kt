/*
 * Tag string linked to a specialist by its String specialistId, with a Long row id.
 */
package app.club.model

data class Specialist_tag(
    val id: Long,
    val tag: String,
    val specialistId: String
)
