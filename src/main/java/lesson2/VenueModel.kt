package lesson2

/**
 * Pairs a venue's id with its name for lesson models.
 */
data class VenueModel(
    val id: String,
    val name: String
)
