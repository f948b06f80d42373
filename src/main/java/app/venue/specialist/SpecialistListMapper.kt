/*
 * Suspends on a list of domain specialists and returns o7.B_2.R's result.
 */
package app.venue.specialist

import domain.VenueSpecialist

class SpecialistListMapper : suspend (List<VenueSpecialist>) -> Any? {

    override suspend fun invoke(specialists: List<VenueSpecialist>): Any? = o7.B_2.R(specialists)

}
