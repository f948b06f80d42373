/*
 * Builds a domain Specialist from a stored specialist row, keeping only the text of each tag and
 * location row; observeVenueFlow feeds it from three combined queries.
 */
package app.venue.specialist

import app.club.model.Specialist as SpecialistEntity
import app.club.model.Specialist_location as SpecialistLocation
import app.club.model.Specialist_tag as SpecialistTag
import app.venue3.Specialist

class SpecialistCombiner {

    suspend fun invoke(
        specialistEntity: SpecialistEntity?,
        tags: List<SpecialistTag>,
        locations: List<SpecialistLocation>
    ): Specialist? {
        // A missing row gives null whatever the tags and locations are.
        return specialistEntity?.let {
            Specialist(
                id = it.id,
                name = it.name,
                role = it.role,
                tags = tags.map { tag -> tag.tag },
                imageUrl = it.imageUrl,
                quote = it.quote,
                info = it.info,
                locations = locations.map { entry -> entry.location }
            )
        }
    }
}
