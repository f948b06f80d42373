/*
 * Pairs a venue id with the name shown for it.
 */
package lesson.previous

data class VenueUIModel(
    val id: String,
    val name: String
)
