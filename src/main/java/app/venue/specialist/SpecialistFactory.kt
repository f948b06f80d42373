/*
 * Builds a Specialist from seven values in column order, with only imageUrl nullable. This shape
 * fits the target that SpecialistMapper kind 0 expects.
 */
package app.venue.specialist

import app.club.model.Specialist

class SpecialistFactory : (String, String, String, String?, String, String, String) -> Specialist {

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
