/*
 * Immutable record of one venue's utilisation for one hour, where utilisation may be null.
 */
package app.club.model

data class VenueCrowdData(
    val id: Long,
    val hour: Long,
    val utilisation: Long?,
    val venueId: String
) {
    override fun toString(): String =
        "Venue_crowd_data(id=$id, hour=$hour, utilisation=$utilisation, venueId=$venueId)"
}
