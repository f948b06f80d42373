/*
 * Builds a Specialist exactly as SpecialistFactory does, from the same seven arguments in the same
 * order, with only imageUrl nullable.
 */
package app.venue.specialist

import app.club.model.Specialist

class SpecialistFactoryAlt : (String, String, String, String?, String, String, String) -> Specialist {

    override operator fun invoke(
        id_: String,
        name: String,
        role: String,
        imageUrl: String?,
        quote: String,
        info: String,
        venueId: String
    ) = Specialist(id_, name, role, imageUrl, quote, info, venueId)

}
