/*
 * Holds a venue's detail view: open state, status text, crowd data as a map from int keys to
 * nullable int values, and its specialists.
 */
package app.venue3

data class VenueDetails(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val isOpen: Boolean,
    val crowdData: Map<Int, Int?>,
    val currentStatus: String,
    val utilizationNow: String?,
    val openTime: String,
    val specialists: List<Specialist>
)
