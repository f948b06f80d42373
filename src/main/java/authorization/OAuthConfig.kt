package authorization

import lesson2.PreviousLesson
import lesson2.VenueModel
import valmevio.PreviousLessonsResponse

/**
 * Maps the backend's previous class types to previous lessons: one per class type and club, with
 * the number of classes of that type.
 */
class OAuthConfig {
    fun map(response: PreviousLessonsResponse): List<PreviousLesson> =
        response.previousLessons.map {
            PreviousLesson(
                id = it.classType.id,
                imageUrl = it.classType.photoUrl,
                title = it.classType.name,
                venue = VenueModel(id = it.venue.id, name = it.venue.name),
                amountUpcoming = it.classCount,
            )
        }
}
