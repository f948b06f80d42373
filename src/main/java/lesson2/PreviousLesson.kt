package lesson2

/**
 * Holds a past lesson's id, image, title, venue and upcoming count.
 */
data class PreviousLesson(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val venue: VenueModel,
    val amountUpcoming: Int
)
